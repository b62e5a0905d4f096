/*
 * Each pass decides whether each Cullable player is hidden from the camera. run sleeps, then skips
 * the pass while culling is off, the world is not ready or the camera has not moved. Otherwise it
 * clears the OcclusionTracer and walks the loaded entities, nearest to the player first. An entity
 * is marked visible outright in third-person view, beyond maxDistance or with an oversized box;
 * otherwise the tracer's isVisible answer decides. The time each finished pass took is kept in
 * lastTime.
 */
package unnamed;

import java.util.Comparator;
import java.util.ConcurrentModificationException;
import java.util.Iterator;

/**
 * Background loop that marks Cullable players as culled or visible, using occlusion checks from
 * the camera.
 */
public class EntityCullTask implements Runnable {

    private final OcclusionTracer listener;
    private final Minecraft client;

    /**
     * Both values are read from the config once, here, so later config edits don't change the
     * sleep interval or the size limit of a running task.
     */
    private final int sleepMillis;
    private final int cullMargin;

    /**
     * Camera position of the last pass; the same object is handed to isVisible as the camera, so
     * it changes as soon as the next pass starts.
     */
    private final CullVector lastCameraPos = new CullVector(0, 0, 0);
    /**
     * Reused for every entity: overwritten with that entity's box right before its isVisible call.
     */
    private final CullVector boxMin = new CullVector(0, 0, 0);
    private final CullVector boxMax = new CullVector(0, 0, 0);

    /**
     * Set true to force a pass even when the camera has not moved; the loop resets it as that pass
     * begins.
     */
    public boolean forceRefresh = false;
    /**
     * Milliseconds the last completed pass took.
     */
    public long lastTime = 0L;

    public EntityCullTask(OcclusionTracer listener) {
        this.client = Minecraft.getMinecraft();
        this.listener = listener;

        this.sleepMillis = EntityCulling.instance.config.intervalMs;
        this.cullMargin = EntityCulling.instance.config.boundsLimit;
    }

    @Override
    public void run() {
        while (client != null) {
            try {
                Thread.sleep(sleepMillis);
                // The first 10 ticks of the player's life are skipped, along with the cases where
                // no world, player or view entity exists.
                if (!EntityCulling.enabled || client.world == null || client.player == null || client.player.ticksExisted <= 10 || client.renderViewEntity == null) {
                    continue;
                }

                BlockPos cameraPos = EntityCulling.instance.config.useDynamicCenter ? client.player.getPosition(0.0f).addVector(0, client.player.getEyeHeight(), 0) : getCameraPos();
                // Exact equality on all three coordinates, so any movement, even a fraction of a
                // block, starts a new pass.
                if (!forceRefresh && cameraPos.x == lastCameraPos.x && cameraPos.y == lastCameraPos.y && cameraPos.z == lastCameraPos.z) {
                    continue;
                }

                long startTime = System.currentTimeMillis();

                forceRefresh = false;
                lastCameraPos.set(cameraPos.x, cameraPos.y, cameraPos.z);
                CullVector cameraPosInt = lastCameraPos;

                // The tracer is cleared once per pass, before any isVisible call of that pass.
                listener.clear();

                // Any third-person mode turns culling off for the pass and every entity reached is
                // marked visible. In first person, entities past maxDistance are marked visible:
                // the default 160 gives a limit of 25600 on the squared distance.
                boolean useSpectatorMode = client.gameSettings.thirdPersonView != 0;

                // Sorted nearest to the player first, so if the pass is cut short below, the
                // closest entities have already been updated.
                Iterator iterator = client.world.getLoadedEntities().stream()
                        .sorted(Comparator.comparingDouble(x -> Minecraft.getMinecraft().player.getDistanceSq(x))).iterator();
                while (iterator.hasNext()) {
                    EntityPlayer entity;
                    try {
                        entity = (EntityPlayer) iterator.next();
                    } catch (NullPointerException | ConcurrentModificationException e) {
                        // The pass ends early; entities not yet reached keep their culled state
                        // from the previous pass.
                        break;
                    }
                    // Forced-visible entities are skipped rather than reset, so their culled flag
                    // stays as it was.
                    if (entity == null || !(entity instanceof Cullable) || ((Cullable) entity).isForcedVisible()) {
                        continue;
                    }

                    // Only cull entity rendering if they are within range
                    if (useSpectatorMode) {
                        ((Cullable) entity).setCulled(false);
                    } else if (distanceSquared(entity.posX, entity.posY, entity.posZ, cameraPos.x, cameraPos.y, cameraPos.z) > EntityCulling.instance.config.maxDistance * EntityCulling.instance.config.maxDistance) {
                        ((Cullable) entity).setCulled(false);
                    } else {

                        // Never cull entities with oversized bounding boxes
                        BoundingBox bb = entity.boundingBox;
                        // With the default boundsLimit of 50, a box wider, taller or deeper than
                        // 50 blocks is never culled.
                        if (bb.maxX - bb.minX > cullMargin || bb.maxY - bb.minY > cullMargin || bb.maxZ - bb.minZ > cullMargin) {
                            ((Cullable) entity).setCulled(false);
                        } else {
                            boxMin.set(bb.minX, bb.minY, bb.minZ);
                            boxMax.set(bb.maxX, bb.maxY, bb.maxZ);

                            ((Cullable) entity).setCulled(!listener.isVisible(boxMin, boxMax, cameraPosInt));
                        }
                    }
                }

                // Only a pass that gets this far records its time; skipped and failed passes leave
                // the previous value.
                lastTime = System.currentTimeMillis() - startTime;

            } catch (Exception e) {
                // An exception ends only the current pass; the loop sleeps and starts the next
                // one.
                e.printStackTrace();
            }
        }
        System.out.println("Shutting down culling task!");
    }

    /**
     * Eye position: the view entity's position with the player's eye height added on Y.
     */
    private BlockPos getCameraPos() {
        return client.gameSettings.thirdPersonView == 0 ? client.renderViewEntity.getPosition(0.0F).addVector(0, client.player.getEyeHeight(), 0) : client.renderViewEntity.getPosition(0.0F).addVector(0, client.player.getEyeHeight(), 0);
    }

    /**
     * Squared distance, compared with maxDistance squared so no square root is taken.
     */
    private double distanceSquared(double a, double b, double c, double x, double y, double z) {
        double dx = a - x;
        double dy = b - y;
        double dz = c - z;
        return (dx * dx + dy * dy + dz * dz);
    }

}
