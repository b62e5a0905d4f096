package unnamed;

/** The living entity the camera looks at. */
public class EntityPicker {
    /** The nearest living entity whose box the camera's line of sight meets within the range, or null. */
    public static ChunkPos2 pickTarget(double range, float partialTicks) {
        Minecraft mc = Minecraft.getInstance();
        EntityPlayer camera = RenderRegistry3.instance.viewEntity;
        if (camera == null || mc.world == null) return null;
        double[] eye = {camera.posX, camera.posY + camera.getEyeHeight(), camera.posZ};
        double[] look = Camera3d.forward(camera);
        ChunkPos2 picked = null;
        double nearest = range;
        for (EntityPlayer entity : mc.world.getLoadedEntities()) {
            if (entity == camera || !(entity instanceof ChunkPos2 living)) continue;
            double distance = hit(entity.boundingBox, eye, look);
            if (distance >= 0 && distance <= nearest) {
                nearest = distance;
                picked = living;
            }
        }
        return picked;
    }

    /** How far along the ray the box is met, or -1. */
    private static double hit(BoundingBox box, double[] from, double[] dir) {
        double[] min = {box.minX, box.minY, box.minZ};
        double[] max = {box.maxX, box.maxY, box.maxZ};
        double near = 0;
        double far = Double.MAX_VALUE;
        for (int axis = 0; axis < 3; axis++) {
            if (Math.abs(dir[axis]) < 1e-9) {
                if (from[axis] < min[axis] || from[axis] > max[axis]) return -1;
                continue;
            }
            double t1 = (min[axis] - from[axis]) / dir[axis];
            double t2 = (max[axis] - from[axis]) / dir[axis];
            near = Math.max(near, Math.min(t1, t2));
            far = Math.min(far, Math.max(t1, t2));
        }
        return near <= far ? near : -1;
    }
}
