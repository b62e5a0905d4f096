package unnamed;

import org.lwjglx.input.Mouse;

/** The cursor round the middle of the screen: its angle (degrees, clockwise from the right, y down) and distance. */
public class AngleUtil {
    /** The angle in 0 to 360. */
    public static float normalize(float angle) {
        float normalized = angle % 360.0F;
        return normalized < 0 ? normalized + 360.0F : normalized;
    }

    public static float mouseAngle() {
        return normalize((float) Math.toDegrees(Math.atan2(mouseY() - HudScale.centerY, Mouse.getX() - HudScale.centerX)));
    }

    public static float mouseDistance() {
        return (float) Math.hypot(Mouse.getX() - HudScale.centerX, mouseY() - HudScale.centerY);
    }

    /** Whether the cursor's angle lies from start to end, going clockwise (across 0 if end is less than start). */
    public static boolean isInSector(float start, float end) {
        float angle = mouseAngle();
        return start <= end ? angle >= start && angle < end : angle >= start || angle < end;
    }

    /** The mouse's y counts up from the bottom; the screen's down from the top. */
    private static float mouseY() {
        return Minecraft.getInstance().displayHeight - Mouse.getY() - 1;
    }
}
