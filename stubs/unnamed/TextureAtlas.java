// Stand-in for the game's texture atlases (host: Minecraft).
package unnamed;

public class TextureAtlas {
    public static final ResourceLocation itemsTexture = new ResourceLocation("textures/atlas/items.png");
}
