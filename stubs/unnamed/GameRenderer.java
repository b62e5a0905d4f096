// Stand-in for the engine's world renderer settings (host: Minecraft).
// Also the instance the client holds (Minecraft.gameRenderer): the debug view, the lightmap switch and what the player
// looks at (getMouseOver).
package unnamed;

public class GameRenderer {
    public static boolean anaglyphEnabled;

    /** The debug view's direction: the camera and hand are placed while it is not positive. */
    public int cameraTimer;

    /** True while the lightmap texture unit is on. */
    public boolean lightmapEnabled = true;

    public void enableLightmap(double partialTicks) {
        lightmapEnabled = true;
    }

    public void disableLightmap(double partialTicks) {
        lightmapEnabled = false;
    }

    /** The first-person hand and held item renderer. */
    public final HandRenderer renderer = new HandRenderer(null);

    /** The side a look along each axis (x, y, z) enters a block by while it goes the positive way; one more the other way. */
    private static final int[] ENTERED_SIDE = {4, 0, 2};

    /**
     * The game's getMouseOver, each tick: what the camera entity looks at from its eyes along its look within reach (4.5
     * blocks, 5 in creative) goes to Minecraft.hitResult: the nearest entity the look meets (one that can be collided
     * with) before any block, else the block the world's sampled ray trace meets, with the side the look enters it by
     * and the point there, else nothing.
     */
    public void getMouseOver(float partialTicks) {
        Minecraft game = Minecraft.getInstance();
        ChunkPos2 viewer = game.renderViewEntity;
        if (viewer == null || game.world == null) return;
        double reach = game.player != null && game.interactionManager.isCreative() ? 5.0D : 4.5D;
        BlockPos look = viewer.getLookVector();
        double[] eyes = {viewer.posX, viewer.posY + viewer.getEyeHeight(), viewer.posZ};
        double[] along = {look.x, look.y, look.z};
        BlockPos hit = game.world.rayTrace(BlockPos.create(eyes[0], eyes[1], eyes[2]), BlockPos.create(eyes[0] + along[0] * reach, eyes[1] + along[1] * reach, eyes[2] + along[2] * reach));
        double blockDistance = hit == null ? reach : Math.sqrt(hit.squareDistanceTo(BlockPos.create(eyes[0], eyes[1], eyes[2])));
        for (double t = 0.0D; t <= blockDistance; t += 0.1D) {
            BlockPos point = BlockPos.create(eyes[0] + along[0] * t, eyes[1] + along[1] * t, eyes[2] + along[2] * t);
            for (EntityPlayer entity : game.world.getLoadedEntities()) {
                if (entity != viewer && entity.canBeCollidedWith() && entity.boundingBox.expand(0.1D, 0.1D, 0.1D).contains(point)) {
                    game.hitResult = new HitResult(entity);
                    return;
                }
            }
        }
        game.hitResult = null;
        if (hit == null) return;
        int[] block = {MathHelper.floor(hit.x), MathHelper.floor(hit.y), MathHelper.floor(hit.z)};
        int side = 0;
        double entry = Double.NEGATIVE_INFINITY;
        for (int axis = 0; axis < 3; axis++) {
            double t = along[axis] == 0.0D ? Double.NEGATIVE_INFINITY : (block[axis] + (along[axis] > 0.0D ? 0 : 1) - eyes[axis]) / along[axis];
            if (t > entry) {
                entry = t;
                side = ENTERED_SIDE[axis] + (along[axis] > 0.0D ? 0 : 1);
            }
        }
        game.hitResult = new HitResult(block[0], block[1], block[2], side, BlockPos.create(eyes[0] + along[0] * entry, eyes[1] + along[1] * entry, eyes[2] + along[2] * entry));
    }
}
