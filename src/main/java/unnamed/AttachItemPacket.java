package unnamed;

import io.netty.buffer.ByteBuf;

/**
 * Puts the attachment at a cell of the player's inventory on the gun in the weapon slot; slotX and slotY place the gun
 * when it lies in a container. Wire order: weaponSlot, itemX, itemY, slotX, slotY, each a 4-byte int.
 */
public class AttachItemPacket extends AbstractPacket {
    int weaponSlot, itemX, itemY, slotX, slotY;

    private AttachItemPacket() {
    }

    public AttachItemPacket(int weaponSlot, int itemX, int itemY, int slotX, int slotY) {
        this.weaponSlot = weaponSlot;
        this.itemX = itemX;
        this.itemY = itemY;
        this.slotX = slotX;
        this.slotY = slotY;
    }

    public static AbstractPacket create() {
        return new AttachItemPacket();
    }

    @Override
    public ByteBuf encode(ByteBuf out) {
        return out.writeInt(weaponSlot).writeInt(itemX).writeInt(itemY).writeInt(slotX).writeInt(slotY);
    }

    @Override
    public void decode(ByteBuf in) {
        weaponSlot = in.readInt();
        itemX = in.readInt();
        itemY = in.readInt();
        slotX = in.readInt();
        slotY = in.readInt();
    }

    @Override
    public AbstractPacket read(ByteBuf in) {
        return this;
    }

    @Override
    public Enum<?> getType() {
        return PacketType.ATTACH_ITEM;
    }
}
