// Stand-in for the engine's read access to the blocks of a world (host: Minecraft).
package unnamed;

public interface IBlockAccess {
    Block getBlock(int x, int y, int z);

    int getBlockMetadata(int x, int y, int z);

    int getLightBrightnessForSkyBlocks(int x, int y, int z, int lightValue);
}
