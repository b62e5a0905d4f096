package unnamed;

/** The client's tile entity: it answers the player's use, is told when it loads and says whether it ticks. */
public abstract class TileEntityBase extends AnimatedEntity {
    public abstract boolean onActivated(EntityPlayer2 player);

    public abstract void onLoad();

    public abstract boolean canUpdate(int value);
}
