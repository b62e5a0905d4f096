package unnamed;

/** A block the player may use with the interaction key where it allows it. */
public interface InteractableBlock {
    boolean canInteract(World world, int x, int y, int z);
}
