// Stand-in for the game's texture manager (host: Minecraft). Loads nothing; it gives each location a texture id and
// keeps the location bound last.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class TextureManager {
    /** A texture the manager holds. */
    public record LoadedTexture(int getGlTextureId) {
    }

    private final Map<String, LoadedTexture> textures = new HashMap<>();
    public ResourceLocation bound;

    public void bindTexture(ResourceLocation location) {
        bound = location;
    }

    public LoadedTexture getTexture(ResourceLocation location) {
        return textures.computeIfAbsent(location.toString(), key -> new LoadedTexture(org.lwjgl.opengl.GL11.glGenTextures()));
    }
}
