// Stand-in for the client's texture cache of image files (host: the renderer). Loads nothing; it gives each path a
// texture name on first request and the same name after.
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TextureAtlas {
    private final Map<String, Integer> ids = new ConcurrentHashMap<>();

    public int getTextureId(String path) {
        return ids.computeIfAbsent(path, key -> org.lwjgl.opengl.GL11.glGenTextures());
    }
}
