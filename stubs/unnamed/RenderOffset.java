// Stand-in for the game's tile entity render dispatcher (host: Minecraft). It keeps the camera position the world is
// drawn relative to, and each frame hands every tile entity of the world whose class has a registered renderer to it,
// at its position relative to the camera: the first pass for all, then the second pass for renderers that have one.
package unnamed;

public class RenderOffset {
    public static final RenderOffset instance = new RenderOffset();

    public static double offsetX;
    public static double offsetY;
    public static double offsetZ;

    public boolean hasRenderer(AnimatedEntity tileEntity) {
        return tileEntity != null && TileEntityRegistry.getRenderer(tileEntity.getClass()) != null;
    }

    public void renderTileEntities(World world, float partialTicks) {
        for (AnimatedEntity tileEntity : world.getLoadedTileEntities()) {
            TileEntityRenderer renderer = TileEntityRegistry.getRenderer(tileEntity.getClass());
            if (renderer != null) renderer.renderTileEntityAt(tileEntity, tileEntity.xCoord - offsetX, tileEntity.yCoord - offsetY, tileEntity.zCoord - offsetZ, partialTicks);
        }
        for (AnimatedEntity tileEntity : world.getLoadedTileEntities()) {
            TileEntityRenderer renderer = TileEntityRegistry.getRenderer(tileEntity.getClass());
            if (renderer != null && renderer.renderable) renderer.renderSecondPass(tileEntity, tileEntity.xCoord - offsetX, tileEntity.yCoord - offsetY, tileEntity.zCoord - offsetZ, partialTicks);
        }
    }
}
