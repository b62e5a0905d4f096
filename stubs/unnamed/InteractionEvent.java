// Stand-in for the loader's player interaction event (host: Forge's PlayerInteractEvent): what the player does to a
// block; a handler may cancel it.
package unnamed;

public class InteractionEvent {
    public enum InteractionType {
        RIGHT_CLICK_BLOCK
    }

    public final EntityPlayer2 player;
    public final InteractionType type;
    public final int x;
    public final int y;
    public final int z;
    public final int face;
    public final World world;
    private boolean canceled;

    public InteractionEvent(EntityPlayer2 player, InteractionType type, int x, int y, int z, int face, World world) {
        this.player = player;
        this.type = type;
        this.x = x;
        this.y = y;
        this.z = z;
        this.face = face;
        this.world = world;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean canceled) {
        this.canceled = canceled;
    }
}
