// Stand-in for the game's math helper (host: Minecraft).
package unnamed;

public class MathHelper {
    public static int floor(double value) {
        return (int) Math.floor(value);
    }

    public static int floorDouble(double value) {
        return floor(value);
    }

    public static int floorFloat(float value) {
        return floor(value);
    }

    public static int ceilFloat(float value) {
        return (int) Math.ceil(value);
    }

    public static float sqrtFloat(float value) {
        return (float) Math.sqrt(value);
    }

    public static float cos(float value) {
        return (float) Math.cos(value);
    }
}
