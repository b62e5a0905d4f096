// Stand-in for the game's view of the player's hand (host: Minecraft's active render info): the camera's sideways
// offset and the hand's sway, which the start or a test sets.
package unnamed;

public class Camera {
    public static final Camera instance = new Camera();

    public static float x;

    public static float swayX;
}
