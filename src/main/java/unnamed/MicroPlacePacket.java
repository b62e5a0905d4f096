/*
 * Asks to place the held block against a face of a block. encode writes x, y, z, faceIndex and
 * placeFlags as five ints. decode reads them back, checks the face and the held item, tries the
 * placement, and marks the block for update so the sender sees the real result.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

public class MicroPlacePacket extends AbstractPacket {

    public int x, y, z, faceIndex, placeFlags;

    private MicroPlacePacket() {
    }

    public MicroPlacePacket(int x, int y, int z, int faceIndex, int placeFlags) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.faceIndex = faceIndex;
        this.placeFlags = placeFlags;
    }

    @Override
    public ByteBuf encode(ByteBuf out) {
        out.writeInt(x);
        out.writeInt(y);
        out.writeInt(z);
        out.writeInt(faceIndex);
        out.writeInt(placeFlags);
        return out;
    }

    @Override
    public void decode(ByteBuf in) {
        x = in.readInt();
        y = in.readInt();
        z = in.readInt();
        faceIndex = in.readInt();
        placeFlags = in.readInt();
        // faceIndex indexes Direction.values(), so it must lie between 0 and length - 1. Anything
        // else, such as -1, only refreshes the block.
        if (faceIndex < 0 || faceIndex >= Direction.values().length) {
            ((LightChunk) getPlayer()).world.markBlockForUpdate(x, y, z);
            return;
        }
        Direction face = Direction.values()[faceIndex];
        ItemStack2 itemStack = getPlayer().getHeldItem();
        if (itemStack == null || !(itemStack.getItem() instanceof PlaceableBlock)) {
            ((LightChunk) getPlayer()).world.markBlockForUpdate(x, y, z);
            return;
        }
        // Only a successful placement outside creative mode uses up an item; when the stack drops
        // from 1 to 0, the held item is destroyed.
        if (((PlaceableBlock) itemStack.getItem()).tryPlace(((LightChunk) getPlayer()).world, x, y, z, face, itemStack, true, getPlayer(), true, placeFlags) && !getPlayer().capabilities.isCreativeMode) {
            itemStack.stackSize--;
            if (itemStack.stackSize == 0) {
                getPlayer().destroyHeldItem();
            }
        }
        ((EntityPlayer) getPlayer()).world.markBlockForUpdate(x, y, z);
    }

    @Override
    public AbstractPacket read(ByteBuf in) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Enum<?> getType() {
        return PacketType.MICRO_PLACE;
    }

    public static AbstractPacket create() {
        return new MicroPlacePacket();
    }
}
