package unnamed;

import io.netty.buffer.ByteBuf;

/**
 * Asks the game server for the player's inventory. Its answer, an NBT compound with the "Items" list (each entry with its
 * "Slot"), replaces the stacks of the player's inventory.
 */
public class InventoryRequestPacket extends AbstractPacket {
    public InventoryRequestPacket() {
        withResponse(data -> GameClient.instance.getWallet().getRegistry().load(data, null));
    }

    @Override
    public ByteBuf encode(ByteBuf out) {
        return out;
    }

    @Override
    public void decode(ByteBuf in) {
    }

    @Override
    public AbstractPacket read(ByteBuf in) {
        return this;
    }

    @Override
    public Enum<?> getType() {
        return PacketType.INVENTORY_REQUEST;
    }
}
