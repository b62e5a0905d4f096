// Stand-in for the game's frame timer (host: Minecraft): the last frame's length in milliseconds and the partial tick,
// as the start or a test sets them.
package unnamed;

public class Timer {
    public static float delta;
    public static float partialTicks;

    public static float getDelta() {
        return delta;
    }

    public static float getPartialTicks() {
        return partialTicks;
    }
}
