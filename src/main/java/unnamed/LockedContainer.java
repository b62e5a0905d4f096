package unnamed;

/** A locked container the player can break into: the HUD offers to start, or to open it once progress is made. */
public class LockedContainer extends EntityPlayer {
    public int progress;

    public LockedContainer(World world) {
        super(world);
    }

    public int getProgress() {
        return progress;
    }
}
