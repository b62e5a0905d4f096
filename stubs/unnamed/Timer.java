// Stand-in for the game's frame timer (host: Minecraft): the last frame's length in ticks and the partial tick (how far
// into its tick the frame is drawn). The client loop runs one frame a tick and sets them each frame (update).
package unnamed;

public class Timer {
    public static float delta;
    public static float partialTicks;

    /** A frame of the client loop: it comes one tick after the last and shows the world as its tick left it. */
    public static void update() {
        delta = 1.0F;
        partialTicks = 1.0F;
    }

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
