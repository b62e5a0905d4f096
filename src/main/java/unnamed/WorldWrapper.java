package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** A world as the scripts see it: what lies along a ray from a point. */
public class WorldWrapper {
    private final World world;

    public WorldWrapper(World world) {
        this.world = world;
    }

    /**
     * The block the ray reaches after the distance in blocks, or, unless obstacles are ignored, the first solid block
     * before it. The ray goes from the point along the unit vector; this world's trace has no other options.
     */
    public PositionApi traceBlockPosition(double[] from, double[] look, int distance, boolean reverse, boolean realDistances, boolean ignoreObstacles) {
        BlockPos end = BlockPos.create(from[0] + look[0] * distance, from[1] + look[1] * distance, from[2] + look[2] * distance);
        BlockPos hit = ignoreObstacles ? null : world.rayTrace(BlockPos.create(from[0], from[1], from[2]), end);
        BlockPos at = hit != null ? hit : end;
        return WrapperFactory.getInstance().createPosition(Math.floor(at.x), Math.floor(at.y), Math.floor(at.z));
    }

    /**
     * The entities within the range of the ray, up to the distance along it, nearest first, leaving out the excluded
     * ones and, where breath is asked for, those that are not living.
     */
    public EntityApi[] traceEntities(EntityApi[] excluded, double[] from, double[] look, int distance, double range, double farRange, boolean grouped, boolean honourTypes, boolean mustHaveBreath) {
        List<EntityPlayer> excludedEntities = new ArrayList<>();
        for (EntityApi entity : excluded) excludedEntities.add(entity.getMCEntity());
        List<EntityPlayer> found = new ArrayList<>();
        for (EntityPlayer entity : world.getLoadedEntities()) {
            if (excludedEntities.contains(entity) || mustHaveBreath && !(entity instanceof ChunkPos2)) continue;
            double along = along(entity, from, look);
            double dx = entity.posX - from[0] - look[0] * along;
            double dy = entity.posY - from[1] - look[1] * along;
            double dz = entity.posZ - from[2] - look[2] * along;
            if (along >= 0 && along <= distance && dx * dx + dy * dy + dz * dz <= range * range) found.add(entity);
        }
        found.sort(Comparator.comparingDouble(entity -> along(entity, from, look)));
        return found.stream().map(WrapperFactory.getInstance()::wrapEntity).toArray(EntityApi[]::new);
    }

    private static double along(EntityPlayer entity, double[] from, double[] look) {
        return (entity.posX - from[0]) * look[0] + (entity.posY - from[1]) * look[1] + (entity.posZ - from[2]) * look[2];
    }
}
