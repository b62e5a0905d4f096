// Stand-in for the game's entity render manager (host: Minecraft): the camera's view angles.
package unnamed;

public class RenderRegistry3 {
    public static final RenderRegistry3 instance = new RenderRegistry3();

    public float viewYaw;
    public float viewPitch;
}
