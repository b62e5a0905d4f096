// Stand-in for the engine's math helper (host: Minecraft).
package unnamed;

public class MathHelper {
    public static int floorDouble(double value) {
        return (int) Math.floor(value);
    }

    public static int floor(double value) {
        return (int) Math.floor(value);
    }

    public static float sin(float radians) {
        return (float) Math.sin(radians);
    }

    public static float cos(float radians) {
        return (float) Math.cos(radians);
    }
}
