package unnamed;

/** A layer's map picture, and the picture shown in its place while it loads. */
public class MapTexture {
    public final ResourceLocation map, loading;

    public MapTexture(ResourceLocation map, ResourceLocation loading) {
        this.map = map;
        this.loading = loading;
    }

    /** The layer's map picture is the one drawn next. */
    public static void bind(MapTexture texture) {
        Minecraft.getInstance().getTextureManager().bindTexture(texture.map);
    }
}
