// Stand-in for the event the game posts on its bus when the player uses what they look at, as the client's core mod
// patches the game's right click (host: Minecraft): the entity or the block hit. A handler may cancel it.
package unnamed;

public class PlayerInteractEvent {
    public final EntityPlayer2 player;
    private final HitResult hit;
    private boolean canceled;

    public PlayerInteractEvent(EntityPlayer2 player, HitResult hit) {
        this.player = player;
        this.hit = hit;
    }

    /** The entity used, or null for a block. */
    public Entity getTarget() {
        return hit.type == HitResult.Type.ENTITY && hit.entity instanceof Entity target ? target : null;
    }

    /** The entity used, of whatever kind, or null for a block. */
    public EntityPlayer getEntity() {
        return hit.type == HitResult.Type.ENTITY ? hit.entity : null;
    }

    /** The block hit, or null for an entity. */
    public HitResult getHit() {
        return hit.type == HitResult.Type.BLOCK ? hit : null;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean canceled) {
        this.canceled = canceled;
    }
}
