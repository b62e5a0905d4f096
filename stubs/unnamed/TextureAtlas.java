// Stand-in for the game's texture atlases (host: Minecraft).
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TextureAtlas {
    public static final ResourceLocation itemsTexture = new ResourceLocation("textures/atlas/items.png");

    private final Map<String, Integer> ids = new ConcurrentHashMap<>();

    public int getTextureId(String path) {
        return ids.computeIfAbsent(path, key -> org.lwjgl.opengl.GL11.glGenTextures());
    }

    public Integer getTexture(String path) {
        return getTextureId(path);
    }
}
