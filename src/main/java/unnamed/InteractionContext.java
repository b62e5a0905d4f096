package unnamed;

/** What an interaction reads its data from: the tag it came with. */
public class InteractionContext {
    public final NbtCompound tag;

    public InteractionContext(NbtCompound tag) {
        this.tag = tag;
    }
}
