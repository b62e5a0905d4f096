package unnamed;

/**
 * A material: the texture maps a model part is drawn with, read from {@code <path>_d.<ext>} (diffuse) and the
 * emissive, normal, metalness and roughness maps {@code _e}, {@code _n}, {@code _m}, {@code _r}. Binding it binds its
 * diffuse map and the maps asked for, and tells the buffer's shader to sample them; {@link #restore} unbinds them.
 * The renderers name the same two steps several ways (bind and draw; restore, finish and endPart); each other name
 * hands on to the first.
 */
public class RenderHelper {
    private final ModelPart2 diffuse;
    private final ModelPart2 emissive;
    private final ModelPart2 normal;
    private final ModelPart2 metalness;
    private final ModelPart2 roughness;

    public RenderHelper(String domain, String path, String extension) {
        diffuse = map(domain, path, "d", extension);
        emissive = map(domain, path, "e", extension);
        normal = map(domain, path, "n", extension);
        metalness = map(domain, path, "m", extension);
        roughness = map(domain, path, "r", extension);
    }

    private static ModelPart2 map(String domain, String path, String kind, String extension) {
        return new ModelPart2(new ResourceLocation(domain, path + "_" + kind + "." + extension));
    }

    /** Binds the diffuse map, and the emissive map at the level when asked. */
    public void bind(RenderBuffer buffer, boolean glow, float level) {
        bind(buffer, glow, false, false, false, level);
    }

    /** Binds the diffuse map and each other map asked for; the emissive one at the level. */
    public void bind(RenderBuffer buffer, boolean glow, boolean withNormal, boolean withMetalness, boolean withRoughness, float level) {
        ModelUtil.bindDiffuse(diffuse);
        if (glow) {
            ModelUtil.bindEmissive(emissive, buffer, level);
        }
        if (withNormal) {
            ModelUtil.bindNormal(normal, buffer);
        }
        if (withMetalness) {
            ModelUtil.bindMetalness(metalness, buffer);
        }
        if (withRoughness) {
            ModelUtil.bindRoughness(roughness, buffer);
        }
        buffer.setEmissive(glow);
        buffer.setNormal(withNormal);
        buffer.setMetalness(withMetalness);
        buffer.setRoughness(withRoughness);
    }

    public void draw(RenderBuffer buffer, boolean glow, float level) {
        bind(buffer, glow, level);
    }

    /** No map bound, and the buffer's shader samples none but the diffuse one. */
    public static void restore(RenderBuffer buffer) {
        ModelUtil.reset();
        buffer.setEmissive(false);
        buffer.setNormal(false);
        buffer.setMetalness(false);
        buffer.setRoughness(false);
    }

    public static void finish(RenderBuffer buffer) {
        restore(buffer);
    }

    public static void endPart(RenderBuffer buffer) {
        restore(buffer);
    }

    /** The diffuse map. */
    public ModelPart2 getPart() {
        return diffuse;
    }

    public ModelPart2 getEmissive() {
        return emissive;
    }
}
