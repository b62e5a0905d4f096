// Stand-in for the engine's block instances (host: Minecraft), taken from the block registry.
package unnamed;

/**
 * Only grass, leaves and AIR are registry lookups; the rest are new unregistered blocks, unlike
 * the game's registered block constants.
 */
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

    public static final Block POST = new Block(EnumPose.WOOD).setTextureName("fence");

    public static final Block BAR = new Block(EnumPose.ROCK).setTextureName("iron_bars");

    public static final Block fillerBlock = new Block(EnumPose.WOOD).setTextureName("planks");

    public static final Block REDSTONE_WIRE = new Block(EnumPose.ROCK).setTextureName("redstone_dust");

    static {
        for (Block block : new Block[] {POST, BAR, fillerBlock, REDSTONE_WIRE}) block.registerIcons(BlockAtlas.blocks);
    }
}
