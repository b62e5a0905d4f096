// Stand-in for the engine's block instances (host: Minecraft), taken from the block registry.
package unnamed;

public class Blocks {    public static final Block grass = Block.registry.byId(2);
    public static final Block leaves = Block.registry.byId(18);

    public static final Block AIR = Block.registry.byId(0);

    public static final Block STONE = new Block(EnumPose.ROCK);

    public static final Block WATER = new Block(EnumPose.WATER);

    public static final Block FLOWING_WATER = new Block(EnumPose.WATER);

    public static final Block LAVA = new Block(EnumPose.LAVA);

    public static final Block WOODEN_DOOR = new Block(EnumPose.WOOD);

    public static final Block TRAPDOOR = new Block(EnumPose.WOOD);

    public static final Block FENCE_GATE = new Block(EnumPose.WOOD);
}
