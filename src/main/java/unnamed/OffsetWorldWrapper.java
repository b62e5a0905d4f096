/*
 * Presents another block access with one position remapped, so a caller sees the block, metadata,
 * tile entity, air state, light and side solidity from a shifted position at that spot. Each
 * remapping method tests all three coordinates against the source and, on a match, adds the offset
 * before delegating. Biome, height, the chunk cache flag and power are forwarded unchanged. The
 * fields are public and not final, so the redirect can be repointed between calls.
 */
package unnamed;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

/**
 * Wraps a block access and redirects lookups at the single source position
 * to the position shifted by the offset; all other positions pass through.
 */
public class OffsetWorldWrapper implements IBlockAccess {

    /**
     * Every query ends up here; the wrapper keeps no block data of its own.
     */
    public IBlockAccess delegate;
    public int sourceX;
    public int sourceY;
    public int sourceZ;
    /**
     * Added to the source, not to the queried position. For example, source (10,64,5) and offset
     * (0,-1,0) read from (10,63,5).
     */
    public int offsetX;
    public int offsetY;
    public int offsetZ;


    public OffsetWorldWrapper(IBlockAccess delegate, int sourceX, int sourceY, int sourceZ, int offsetX, int offsetY, int offsetZ) {
        this.delegate = delegate;
        this.sourceX = sourceX;
        this.sourceY = sourceY;
        this.sourceZ = sourceZ;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.offsetZ = offsetZ;
    }

    @Override
    public Block getBlock(int x, int y, int z) {
        // Only an exact match is remapped. The target position itself still answers with its own
        // data, so in the example the block at (10,63,5) shows at both positions.
        if(x == sourceX && y == sourceY && z == sourceZ)
            return delegate.getBlock(x + offsetX, y + offsetY, z + offsetZ);
        else
            return delegate.getBlock(x, y, z);
    }

    @Override
    public AnimatedEntity getTileEntity(int x, int y, int z) {
        if(x == sourceX && y == sourceY && z == sourceZ)
            return delegate.getTileEntity(x + offsetX, y + offsetY, z + offsetZ);
        else
            return delegate.getTileEntity(x, y, z);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public int getLightBrightnessForSkyBlocks(int x, int y, int z, int lightValue) {
        // Only the position shifts; lightValue reaches the delegate unchanged.
        if(x == sourceX && y == sourceY && z == sourceZ)
            return delegate.getLightBrightnessForSkyBlocks(x + offsetX, y + offsetY, z + offsetZ, lightValue);
        else
            return delegate.getLightBrightnessForSkyBlocks(x, y, z, lightValue);
    }

    @Override
    public int getBlockMetadata(int x, int y, int z) {
        if(x == sourceX && y == sourceY && z == sourceZ)
            return delegate.getBlockMetadata(x + offsetX, y + offsetY, z + offsetZ);
        else
            return delegate.getBlockMetadata(x, y, z);
    }

    @Override
    public boolean isAirBlock(int x, int y, int z) {
        if(x == sourceX && y == sourceY && z == sourceZ)
            return delegate.isAirBlock(x + offsetX, y + offsetY, z + offsetZ);
        else
            return delegate.isAirBlock(x, y, z);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public BiomeGenBase getBiomeGenForCoords(int x, int z) {
        // Biome lookup is by column and is never shifted, even when x and z equal the source.
        return delegate.getBiomeGenForCoords(x, z);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public int getHeight() {
        return delegate.getHeight();
    }

    @SideOnly(Side.CLIENT)
    @Override
    public boolean extendedLevelsInChunkCache() {
        return delegate.extendedLevelsInChunkCache();
    }

    @Override
    public int isBlockProvidingPowerTo(int x, int y, int z, int side) {
        // Power is read at the queried position, even at the source.
        return delegate.isBlockProvidingPowerTo(x, y, z, side);
    }

    @Override
    public boolean isSideSolid(int x, int y, int z, Direction direction, boolean flag) {
        // Direction and flag are passed through, so the same face of the shifted block is tested.
        if(x == sourceX && y == sourceY && z == sourceZ)
            return delegate.isSideSolid(x + offsetX, y + offsetY, z + offsetZ, direction, flag);
        else
            return delegate.isSideSolid(x, y, z, direction, flag);
    }

}
