// Stand-in for the game's block list (host: Minecraft).
package unnamed;

public class Blocks {
    public static final Block AIR = new Block(EnumPose.AIR);
    public static final Block STONE = new Block(EnumPose.ROCK);
    public static final Block WATER = new Block(EnumPose.WATER, 4);
    public static final Block FLOWING_WATER = new Block(EnumPose.WATER, 4);
    public static final Block LAVA = new Block(EnumPose.LAVA, 4);
    public static final Block WOODEN_DOOR = new Block(EnumPose.WOOD, 7);
    public static final Block TRAPDOOR = new Block(EnumPose.WOOD, 0);
    public static final Block FENCE_GATE = new Block(EnumPose.WOOD, 21);
}
