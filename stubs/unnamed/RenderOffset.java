// Stand-in for the game's tile entity renderer dispatcher (host: Minecraft): the special renderers by tile entity class.
package unnamed;

public class RenderOffset {
    public static RenderOffset instance = new RenderOffset();

    public static double offsetX;

    public static double offsetY;

    public static double offsetZ;
    public boolean hasRenderer(AnimatedEntity tileEntity) {
        return tileEntity != null && TileEntityRegistry.getRenderer(tileEntity.getClass()) != null;
    }

    public void renderTileEntities(World world, float partialTicks) {
        for (AnimatedEntity tileEntity : world.getLoadedTileEntities()) {
            TileEntityRenderer renderer = TileEntityRegistry.getRenderer(tileEntity.getClass());
            if (EntityCulling.enabled && tileEntity.culled) EntityCulling.instance.debugCountB++;
            else if (renderer != null) renderer.renderTileEntityAt(tileEntity, tileEntity.xCoord - offsetX, tileEntity.yCoord - offsetY, tileEntity.zCoord - offsetZ, partialTicks);
        }
        for (AnimatedEntity tileEntity : world.getLoadedTileEntities()) {
            TileEntityRenderer renderer = TileEntityRegistry.getRenderer(tileEntity.getClass());
            if (renderer != null && renderer.renderable && !(EntityCulling.enabled && tileEntity.culled)) renderer.renderSecondPass(tileEntity, tileEntity.xCoord - offsetX, tileEntity.yCoord - offsetY, tileEntity.zCoord - offsetZ, partialTicks);
        }
    }
}
