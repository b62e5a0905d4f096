package unnamed;

/** A stack as the scripts see it. */
public interface ItemStackApi {
    /** The game's stack. */
    ItemStack2 getMCItemStack();
}
