package unnamed;

/** A class that can have logic regarding specific nbt tags of this object */
public interface InteractionHandler {
    void onPress(NbtCompound nbt, InteractionContext context);

    void onRelease(NbtCompound nbt, InteractionContext context);

    /**
     * Uses the runtime class, so each implementation reports its own simple name.
     */
    default String getTypeName() {
        return this.getClass().getSimpleName();
    }
}
