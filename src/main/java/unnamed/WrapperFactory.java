package unnamed;

/** Makes the scripts' views of the game's entities, stacks, points and blocks. */
public class WrapperFactory {
    private static final WrapperFactory instance = new WrapperFactory();

    public static WrapperFactory getInstance() {
        return instance;
    }

    /** A player's view, a living entity's, a secondary entity's, or any entity's; null for none. */
    public EntityApi wrapEntity(EntityPlayer entity) {
        if (entity == null) return null;
        if (entity instanceof EntityPlayer2 player) return new PlayerWrapper<>(player);
        if (entity instanceof ChunkPos2 living) return new EntityWrapper<>(living);
        if (entity instanceof SecondaryEntity secondary) return new SecondaryEntityWrapper<>(secondary);
        return new BaseEntityWrapper(entity);
    }

    /** The stack's view; null for none. */
    public ItemStackApi wrapItem(ItemStack2 stack) {
        return stack == null ? null : new Stack(stack);
    }

    public PositionApi createPosition(double x, double y, double z) {
        return new Position(x, y, z);
    }

    public BlockApi createBlock(WorldWrapper world, PositionApi position) {
        return new BlockAt(world, position);
    }

    public record Stack(ItemStack2 getMCItemStack) implements ItemStackApi {
    }

    public record Position(double x, double y, double z) implements PositionApi {
    }

    public record BlockAt(WorldWrapper world, PositionApi position) implements BlockApi {
    }
}
