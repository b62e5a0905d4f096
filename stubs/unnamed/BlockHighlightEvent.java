// Stand-in for the event posted each frame before the outline of the block the player looks at is drawn (host: Forge).
// A handler that cancels it replaces the outline.
package unnamed;

public class BlockHighlightEvent {
    public final EntityPlayer2 player;
    public final HitResult hitResult;
    public final int button;
    public final ItemStack2 heldItem;
    public final float partialTicks;
    private boolean canceled;

    public BlockHighlightEvent(EntityPlayer2 player, HitResult hitResult, int button, ItemStack2 heldItem, float partialTicks) {
        this.player = player;
        this.hitResult = hitResult;
        this.button = button;
        this.heldItem = heldItem;
        this.partialTicks = partialTicks;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean canceled) {
        this.canceled = canceled;
    }
}
