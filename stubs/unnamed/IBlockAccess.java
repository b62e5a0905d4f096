// Stand-in for the engine's read access to the blocks of a world (host: Minecraft).
package unnamed;

public interface IBlockAccess {
    Block getBlock(int x, int y, int z);

    int getBlockMetadata(int x, int y, int z);

    int getLightBrightnessForSkyBlocks(int x, int y, int z, int lightValue);

    default AnimatedEntity getTileEntity(int x, int y, int z) {
        return null;
    }

    default boolean isAirBlock(int x, int y, int z) {
        return getBlock(x, y, z).getMaterial() == EnumPose.AIR;
    }

    default BiomeGenBase getBiomeGenForCoords(int x, int z) {
        return BiomeGenBase.plains;
    }

    default int getHeight() {
        return 256;
    }

    default boolean extendedLevelsInChunkCache() {
        return false;
    }

    /** The redstone power the block gives towards a side: none in the stand-in. */
    default int isBlockProvidingPowerTo(int x, int y, int z, int side) {
        return 0;
    }

    default boolean isSideSolid(int x, int y, int z, Direction side, boolean fallback) {
        return getBlock(x, y, z).isOpaqueCube();
    }
}
