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

    /**
     * The value a frame's step from current toward target: the step's share of the distance, at least the least step
     * (both negative going down), never past target.
     */
    public static float moveTowards(float current, float target, float step, float leastStep) {
        float move = Math.abs(target - current) * step;
        move = step > 0 ? Math.max(move, leastStep) : Math.min(move, leastStep);
        return step > 0 ? Math.min(current + move, target) : Math.max(current + move, target);
    }
}
