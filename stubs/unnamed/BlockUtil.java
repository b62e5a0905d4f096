// Stand-in for the game's view helper (host: Minecraft's ActiveRenderInfo): the block the camera is in.
package unnamed;

public class BlockUtil {
    public static Block getActiveItemState(World world, EntityPlayer entity, float partialTicks) {
        return world.getBlock(MathHelper.floor(entity.posX), MathHelper.floor(entity.posY + entity.getEyeHeight()), MathHelper.floor(entity.posZ));
    }
}
