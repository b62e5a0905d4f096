/*
 * Creates a GL texture name the first time one is requested and frees it on delete. Deleting
 * resets the id to -1, so a later getGlTextureId call generates a fresh one.
 */
package unnamed;

public abstract class AbstractTexture implements Texture {
    public int glTextureId = -1;
    public TextureHandle textureHandle;

    @Override
    public int getGlTextureId() {
        if (this.glTextureId == -1) {
            this.glTextureId = TextureUploader.glGenTextures();
        }
        return this.glTextureId;
    }

    public void deleteGlTexture() {
        // The manager is notified before the -1 check, so it hears about the release even when no
        // GL id was ever generated.
        TextureManager.releaseTexture(this, this.glTextureId);
        if (this.glTextureId != -1) {
            TextureUploader.deleteTexture(this.glTextureId);
            this.glTextureId = -1;
        }
    }

    @Override
    public TextureHandle getTextureHandle() {
        return TextureManager.getTextureHandle(this);
    }
}
