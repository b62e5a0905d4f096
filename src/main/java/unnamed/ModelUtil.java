package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.lwjgl.opengl.GL11;

/**
 * The texture maps a model is drawn with: the diffuse map is bound for the draw, the emissive, normal, metalness and
 * roughness maps are kept for the buffer's shader, until reset. Also the store of texture files by path.
 */
public class ModelUtil {
    public static ModelPart2 diffuse;
    public static ModelPart2 emissive;
    public static float emissiveLevel;
    public static ModelPart2 normal;
    public static ModelPart2 metalness;
    public static ModelPart2 roughness;

    private static final Map<String, ModelPart2> textures = new ConcurrentHashMap<>();

    public static void bindDiffuse(ModelPart2 texture) {
        diffuse = texture;
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, texture.getGlTextureId());
    }

    /** The glow map, at the given strength. */
    public static void bindEmissive(ModelPart2 texture, RenderBuffer buffer, float level) {
        emissive = texture;
        emissiveLevel = level;
    }

    public static void bindNormal(ModelPart2 texture, RenderBuffer buffer) {
        normal = texture;
    }

    public static void bindMetalness(ModelPart2 texture, RenderBuffer buffer) {
        metalness = texture;
    }

    public static void bindRoughness(ModelPart2 texture, RenderBuffer buffer) {
        roughness = texture;
    }

    /** No map bound. */
    public static void reset() {
        diffuse = null;
        emissive = null;
        emissiveLevel = 0.0F;
        normal = null;
        metalness = null;
        roughness = null;
    }

    /** Reads the texture file at the path into the store; null when there is no such file. */
    public static ModelPart2 loadTexture(String path) {
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        try {
            ModelPart2 texture = new ModelPart2(path, Files.readAllBytes(file.toPath()));
            textures.put(path, texture);
            return texture;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Writes the texture to the file and keeps it in the store under the entry's path. */
    public static void saveTexture(ModelPart2 texture, ResourceEntry entry, TextureFile file) {
        try {
            Files.write(file.toPath(), texture.getData());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        textures.put(entry.getPath(), texture);
    }

    /** The texture the store holds for the path, or null. */
    public static ModelPart2 findTexture(String path) {
        return textures.get(path);
    }

    /** Drops the texture from the store and deletes its file. */
    public static void deleteTexture(String path) {
        textures.remove(path);
        new File(path).delete();
    }

    /** Drops every texture from the store. */
    public static void flushTextures() {
        textures.clear();
    }

    /** Another name of bindDiffuse, as the gun renderers call it. */
    public static void apply(ModelPart2 texture) {
        bindDiffuse(texture);
    }

    /** Another name of bindDiffuse, as the gun renderers call it. */
    public static void bindAnchor(ModelPart2 texture) {
        bindDiffuse(texture);
    }
}
