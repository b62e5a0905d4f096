// Stand-in for the engine's math helper (host: Minecraft).
package unnamed;

public class MathHelper {
    public static int floorDouble(double value) {
        return (int) Math.floor(value);
    }

    /** Another name of floorDouble. */
    public static int floor(double value) {
        return floorDouble(value);
    }

    public static float sin(float radians) {
        return (float) Math.sin(radians);
    }

    public static float cos(float radians) {
        return (float) Math.cos(radians);
    }

    public static float sqrtFloat(float value) {
        return (float) Math.sqrt(value);
    }
}
