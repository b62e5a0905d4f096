// Stand-in for the game's tile entity renderer dispatcher (host: Minecraft): the special renderers by tile entity class.
package unnamed;

import java.util.List;

public class RenderOffset {
    public static RenderOffset instance = new RenderOffset();

    public static double offsetX;

    public static double offsetY;

    public static double offsetZ;
    public boolean hasRenderer(AnimatedEntity tileEntity) {
        return tileEntity != null && TileEntityRegistry.getRenderer(tileEntity.getClass()) != null;
    }

    /** Draws the tile entities the culling mod's patch lets through (EntityCulling.shouldRenderTileEntity), then their second pass. */
    public void renderTileEntities(World world, float partialTicks) {
        List<AnimatedEntity> drawn = world.getLoadedTileEntities().stream().filter(EntityCulling::shouldRenderTileEntity).toList();
        for (AnimatedEntity tileEntity : drawn) {
            TileEntityRenderer renderer = TileEntityRegistry.getRenderer(tileEntity.getClass());
            if (renderer != null) renderer.renderTileEntityAt(tileEntity, tileEntity.xCoord - offsetX, tileEntity.yCoord - offsetY, tileEntity.zCoord - offsetZ, partialTicks);
        }
        for (AnimatedEntity tileEntity : drawn) {
            TileEntityRenderer renderer = TileEntityRegistry.getRenderer(tileEntity.getClass());
            if (renderer != null && renderer.renderable) renderer.renderSecondPass(tileEntity, tileEntity.xCoord - offsetX, tileEntity.yCoord - offsetY, tileEntity.zCoord - offsetZ, partialTicks);
        }
    }
}
