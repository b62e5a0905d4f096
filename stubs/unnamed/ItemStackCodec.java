// Stand-in for the mod loader's item stack codec (host: Forge's ByteBufUtils): the item's id as a short (-1 for no
// stack), the size as a byte, the damage as a short, then the stack's tag as text (-1 length for none).
package unnamed;

import io.netty.buffer.ByteBuf;

public class ItemStackCodec {
    public static void write(ByteBuf buffer, ItemStack2 stack) {
        if (stack == null) {
            buffer.writeShort(-1);
            return;
        }
        buffer.writeShort(ItemBase.getId(stack.getItem()));
        buffer.writeByte(stack.stackSize);
        buffer.writeShort(stack.getDamage());
        if (stack.getTagCompound() == null) {
            buffer.writeInt(-1);
        } else {
            PacketIo.writeString(buffer, stack.getTagCompound().toString());
        }
    }

    public static ItemStack2 read(ByteBuf buffer) {
        int id = buffer.readShort();
        if (id < 0) {
            return null;
        }
        ItemStack2 stack = new ItemStack2(ItemBase.byId(id), buffer.readByte(), buffer.readShort());
        int length = buffer.getInt(buffer.readerIndex());
        if (length < 0) {
            buffer.readInt();
        } else {
            try {
                stack.setTagCompound(NbtIo.read(PacketIo.readString(buffer)));
            } catch (NbtException e) {
                throw new IllegalArgumentException(e);
            }
        }
        return stack;
    }
}
