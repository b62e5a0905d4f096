package unnamed;

/** What an interaction acts on: the NBT data of the object interacted with. */
public class InteractionContext {
    private final NbtCompound data;

    public InteractionContext(NbtCompound data) {
        this.data = data;
    }
}
