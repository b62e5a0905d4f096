// Stand-in for the event posted after the world is drawn each frame (host: Forge).
package unnamed;

public class RenderWorldLastEvent {
    public final float partialTicks;

    public RenderWorldLastEvent(float partialTicks) {
        this.partialTicks = partialTicks;
    }
}
