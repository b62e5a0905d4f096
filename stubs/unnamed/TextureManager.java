// Stand-in for the renderer's extra texture handles (host: the renderer's shader support): a texture's handle is made
// on first request and dropped when the texture is released.
package unnamed;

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
}
