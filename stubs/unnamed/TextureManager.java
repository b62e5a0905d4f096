// Stand-in for the renderer's extra texture handles (host: the renderer's shader support): a texture's handle is made
// on first request and dropped when the texture is released.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class TextureManager {
    public static TextureHandle getTextureHandle(AbstractTexture texture) {
        if (texture.textureHandle == null) {
            texture.textureHandle = new TextureHandle();
        }
        return texture.textureHandle;
    }

    public static void releaseTexture(AbstractTexture texture, int glTextureId) {
        texture.textureHandle = null;
    }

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

    /** Binds the texture through the client's texture manager. */
    public static void bind(ResourceLocation location) {
        Minecraft.getInstance().renderEngine.bindTexture(location);
    }

    /** The texture is held under the location from now on. */
    public void registerTexture(ResourceLocation location, AbstractTexture texture) {
        textures.put(location.toString(), new LoadedTexture(texture.getGlTextureId()));
    }

    /** The texture of the resource file at the path, loaded on first use. */
    public Integer loadTexture(String path) {
        return Minecraft.getInstance().textureCache.getTextureId(path);
    }
}
