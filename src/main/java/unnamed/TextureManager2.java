package unnamed;

/** Binds a texture through the game's texture manager. */
public class TextureManager2 {
    public static void bindTexture(ResourceLocation location) {
        Minecraft.getInstance().getTextureManager().bindTexture(location);
    }
}
