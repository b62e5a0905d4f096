package unnamed;

/**
 * Background loop that marks the world's tile entities as culled or visible, by the rules
 * of EntityCullTask: nothing is culled in a third-person view, nor farther than the range from the
 * camera, nor when its block is one of the config's ignored blocks; each tile entity's box is its block.
 */
public class TileCullTask implements Runnable {

    private final OcclusionTracer tracer;
    private final int range;
    private final Minecraft client = Minecraft.getMinecraft();
    private final int sleepMillis = EntityCulling.instance.config.intervalMs;

    private final CullVector camera = new CullVector(0, 0, 0);
    private final CullVector boxMin = new CullVector(0, 0, 0);
    private final CullVector boxMax = new CullVector(0, 0, 0);

    public boolean forceRefresh = false;

    public TileCullTask(OcclusionTracer tracer, int range) {
        this.tracer = tracer;
        this.range = range;
    }

    @Override
    public void run() {
        while (true) {
            try {
                Thread.sleep(sleepMillis);
                cullPass();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /** One pass over the tile entities, skipped while nothing changed since the last one. */
    private void cullPass() {
        ClientWorld world = client.world;
        if (!EntityCulling.enabled || world == null || client.player == null || client.player.ticksExisted <= 10 || client.renderViewEntity == null) {
            return;
        }
        ChunkPos2 viewer = EntityCulling.instance.config.useDynamicCenter ? client.player : client.renderViewEntity;
        BlockPos eye = viewer.getPosition(0.0F).addVector(0, client.player.getEyeHeight(), 0);
        if (!forceRefresh && eye.x == camera.x && eye.y == camera.y && eye.z == camera.z) {
            return;
        }
        forceRefresh = false;
        camera.set(eye.x, eye.y, eye.z);
        tracer.clear();

        boolean thirdPerson = client.gameSettings.thirdPersonView != 0;
        for (AnimatedEntity tile : world.getLoadedTileEntities()) {
            if (tile.isForcedVisible()) {
                continue;
            }
            double dx = tile.xCoord + 0.5 - camera.x;
            double dy = tile.yCoord + 0.5 - camera.y;
            double dz = tile.zCoord + 0.5 - camera.z;
            boolean ignored = EntityCulling.instance.config.ignoredBlocks.contains(tile.getOwner().getUnlocalizedName());
            if (ignored || thirdPerson || dx * dx + dy * dy + dz * dz > range * range) {
                tile.setCulled(false);
            } else {
                boxMin.set(tile.xCoord, tile.yCoord, tile.zCoord);
                boxMax.set(tile.xCoord + 1, tile.yCoord + 1, tile.zCoord + 1);
                tile.setCulled(!tracer.isVisible(boxMin, boxMax, camera));
            }
        }
    }
}
