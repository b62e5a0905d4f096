// Stand-in for the game's chunk cache (host: Minecraft): a view of the world over a box of blocks, empty when no
// chunk in it holds a block at those heights.
package unnamed;

public class ChunkRegion implements IBlockAccess {
    private final World world;
    private final int minX;
    private final int minY;
    private final int minZ;
    private final int maxX;
    private final int maxY;
    private final int maxZ;

    public ChunkRegion(World world, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, int border) {
        this.world = world;
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
    }

    public boolean isEmpty() {
        for (int cx = minX >> 4; cx <= maxX >> 4; cx++) {
            for (int cz = minZ >> 4; cz <= maxZ >> 4; cz++) {
                Chunk chunk = world.chunkProvider.chunks.get(ChunkKeys.pack(cx, cz));
                if (chunk != null && !chunk.isEmptyBetween(minY, maxY)) {
                    return false;
                }
            }
        }
        return true;
    }

    public void begin() {
    }

    public void end() {
    }

    public Block getBlock(int x, int y, int z) {
        return world.getBlock(x, y, z);
    }

    public int getMetadata(int x, int y, int z) {
        return world.getBlockMetadata(x, y, z);
    }

    /** Another name of getMetadata. */
    public int getBlockMetadata(int x, int y, int z) {
        return getMetadata(x, y, z);
    }

    /**
     * The packed light at a position: the world's sky light there, and as block light the highest of the given value
     * and the light of each of the six blocks around, one less for the block between.
     */
    public int getLightBrightnessForSkyBlocks(int x, int y, int z, int lightValue) {
        int light = lightValue;
        for (Direction side : Direction.VALID_DIRECTIONS) {
            light = Math.max(light, getBlock(x + side.dx, y + side.dy, z + side.dz).getLightValue(this, x + side.dx, y + side.dy, z + side.dz) - 1);
        }
        return world.getLightBrightnessForSkyBlocks(x, y, z, light);
    }

    public AnimatedEntity getTileEntity(int x, int y, int z) {
        return world.getTileEntity(x, y, z);
    }
}
