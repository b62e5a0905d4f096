package unnamed;

import org.lwjgl.opengl.GL11;

/**
 * A texture map of a model, read from its .tld file: the file's bytes as they are, handed to the renderer under a GL
 * texture name of its own. A missing file is an empty texture.
 */
public class ModelPart2 {
    private final String name;
    private final byte[] data;
    private int glTextureId = -1;

    public ModelPart2(ResourceLocation location) {
        this(location.toString(), ResourceReader.readBytes(location));
    }

    public ModelPart2(String name, byte[] data) {
        this.name = name;
        this.data = data;
    }

    public String getName() {
        return name;
    }

    public byte[] getData() {
        return data;
    }

    /** The GL texture name, made on first use. */
    public int getGlTextureId() {
        if (glTextureId == -1) {
            glTextureId = GL11.glGenTextures();
        }
        return glTextureId;
    }
}
