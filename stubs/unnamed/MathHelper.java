// Stand-in for the engine's math helper (host: Minecraft).
package unnamed;

public class MathHelper {
    public static int floorDouble(double value) {
        return (int) Math.floor(value);
    }
}
