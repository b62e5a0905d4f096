package unnamed;

/** A block state that keeps a direction. */
public interface DirectionalState {
    Direction getDirection(BlockContext context);

    boolean setDirection(BlockContext context, Direction direction);
}
