/*
 * Packs several block properties into one integer metadata value, read and written through a
 * BlockContext. Bits 0 to 2 hold a Direction ordinal, bit 3 a toggle, bit 4 a powered flag and bit
 * 6 a half. Each setter clears only its own bits with a negative mask and ORs in the new value, so
 * the other bits are kept.
 */
package unnamed;

public class BlockStateHelper implements DirectionalState {
    public static final byte STATE_OFF = 0;
    public static final byte STATE_ON = 1;
    public static final byte MODE_CLOSED = 0;
    public static final byte MODE_OPEN = 1;

    @Override
    public Direction getDirection(BlockContext context) {
        return Direction.fromMeta(context.getMeta() & 7);
    }

    @Override
    public boolean setDirection(BlockContext context, Direction direction) {
        // -8 clears the low three bits: for meta 13 and a direction with ordinal 2, 13 & -8 is 8,
        // and 8 | 2 gives 10.
        int meta = context.getMeta() & -8 | direction.ordinal();
        return context.setMeta(meta);
    }

    public int getFacing(BlockContext context) {
        return (context.getMeta() & 8) >> 3;
    }

    public void setToggle(BlockContext context, int value, boolean playSound) {
        int meta = context.getMeta() & -9 | value << 3;
        World world = context.getWorld();
        // The click plays only when the world is not remote, the block at neighbor index 6 is not
        // SILENT, a sound is requested and bit 3 actually changes. Pitch is read before setMeta
        // below, so it reflects the old bit 3.
        if (!world.isRemote && BlockLookup.getBlock(BlockLookup.getNeighborPos(context, 6)).getMaterial() != EnumPose.SILENT && playSound && this.getFacing(context) != value) {
            world.playSound((double) context.xCoord + 0.5, (double) context.yCoord + 0.5, (double) context.zCoord + 0.5, "random.click", 0.3F, this.getFacing(context) == 1 ? 0.5F : 0.6F);
        }

        context.setMeta(meta);
    }

    public int getPowered(BlockContext context) {
        return (context.getMeta() & 16) >> 4;
    }

    public void setPowered(BlockContext context, int value) {
        context.setMeta(context.getMeta() & -17 | value << 4);
    }

    public BlockStateHelper.Half getHalf(BlockContext context) {
        return (context.getMeta() & 64) > 0 ? BlockStateHelper.Half.Z : BlockStateHelper.Half.X;
    }

    public void setHalf(BlockContext context, BlockStateHelper.Half half) {
        context.setMeta(context.getMeta() & -65 | half.ordinal() << 6);
    }

    public static enum Half {
        X, Z;
    }
}
