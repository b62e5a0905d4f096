package unnamed;

import io.netty.buffer.ByteBuf;

/**
 * Takes the attachment in a slot (the part type's ordinal) off the gun in the weapon slot; slotX and slotY place the gun
 * when it lies in a container. Wire order: weaponSlot, part, slotX, slotY, each a 4-byte int.
 */
public class DetachItemPacket extends AbstractPacket {
    int weaponSlot, part, slotX, slotY;

    private DetachItemPacket() {
    }

    public DetachItemPacket(int weaponSlot, int part, int slotX, int slotY) {
        this.weaponSlot = weaponSlot;
        this.part = part;
        this.slotX = slotX;
        this.slotY = slotY;
    }

    public static AbstractPacket create() {
        return new DetachItemPacket();
    }

    @Override
    public ByteBuf encode(ByteBuf out) {
        return out.writeInt(weaponSlot).writeInt(part).writeInt(slotX).writeInt(slotY);
    }

    @Override
    public void decode(ByteBuf in) {
        weaponSlot = in.readInt();
        part = in.readInt();
        slotX = in.readInt();
        slotY = in.readInt();
    }

    @Override
    public AbstractPacket read(ByteBuf in) {
        return this;
    }

    @Override
    public Enum<?> getType() {
        return PacketType.DETACH_ITEM;
    }
}
