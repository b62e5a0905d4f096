// Stand-in for the game's first-person hand render event (host: Forge): posted each frame the player's hand is drawn.
package unnamed;

public class PlayerRenderEvent {
    public final float partialTicks;

    public PlayerRenderEvent(float partialTicks) {
        this.partialTicks = partialTicks;
    }
}
