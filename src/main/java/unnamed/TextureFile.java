package unnamed;

import java.io.File;

/** The file a texture is saved to. */
public class TextureFile extends File {
    public TextureFile(String path) {
        super(path);
    }
}
