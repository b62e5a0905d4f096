package unnamed;

/** The camera's axes, from an entity's view angles: x east, y up, z south, yaw 0 facing south. */
public class Camera3d {
    public static double[] forward(EntityPlayer camera) {
        double yaw = Math.toRadians(camera.rotationYaw);
        double pitch = Math.toRadians(camera.rotationPitch);
        return new double[] {-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch)};
    }

    /**
     * The point on the screen (x from the left, y from the bottom, in pixels) and its depth (0 at the near plane, 1 at
     * the far one) as the camera's perspective shows it; false behind the camera.
     */
    public static boolean project(EntityPlayer camera, float x, float y, float z, float[] out) {
        Minecraft mc = Minecraft.getInstance();
        double[] forward = forward(camera);
        double yaw = Math.toRadians(camera.rotationYaw);
        double[] right = {-Math.cos(yaw), 0, -Math.sin(yaw)};
        double[] up = {right[1] * forward[2] - right[2] * forward[1], right[2] * forward[0] - right[0] * forward[2], right[0] * forward[1] - right[1] * forward[0]};
        double[] d = {x - camera.posX, y - (camera.posY + camera.getEyeHeight()), z - camera.posZ};
        double depth = dot(d, forward);
        if (depth <= 0) return false;
        double focal = mc.displayHeight / 2.0 / Math.tan(Math.toRadians(mc.gameSettings.fov) / 2.0);
        float near = 0.05F;
        float far = mc.gameSettings.renderDistance * 16 * 2.0F;
        out[0] = (float) (mc.displayWidth / 2.0 + dot(d, right) / depth * focal);
        out[1] = (float) (mc.displayHeight / 2.0 + dot(d, up) / depth * focal);
        out[2] = (float) ((depth - near) / (far - near));
        return true;
    }

    private static double dot(double[] a, double[] b) {
        return a[0] * b[0] + a[1] * b[1] + a[2] * b[2];
    }
}
