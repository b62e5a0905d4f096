// Stand-in for the game's texture object (host: Minecraft).
package unnamed;

import java.io.IOException;

public interface Texture {
    void loadTexture(ResourceManager resourceManager) throws IOException;

    int getGlTextureId();

    TextureHandle getTextureHandle();
}
