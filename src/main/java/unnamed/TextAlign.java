package unnamed;

/**
 * Where text stands against its x.
 */
public class TextAlign {
    public enum Alignment {
        LEFT,
        CENTERED,
        RIGHT
    }

    /** The point in the world on the screen, through the camera; false when it is behind the camera or there is none. */
    public static boolean projectToScreen(float x, float y, float z, float[] out) {
        EntityPlayer camera = RenderRegistry3.instance.viewEntity;
        return camera != null && Camera3d.project(camera, x, y, z, out);
    }
}
