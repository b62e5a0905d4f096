// Stand-in for the game's tile entity renderer (host: Minecraft).
package unnamed;

public class TileEntityRenderer {
    public void renderTileEntityAt(AnimatedEntity tileEntity, double x, double y, double z, float partialTicks) {
    }

    /** Set when the renderer also draws a second, blended pass. */
    public boolean renderable;

    public void renderSecondPass(AnimatedEntity tileEntity, double x, double y, double z, float partialTicks) {
    }

    /** Binds the texture the tile entity is drawn with. */
    protected void bindTexture(ResourceLocation location) {
        Minecraft.getInstance().renderEngine.bindTexture(location);
    }
}
