/*
 * Sends the slot map as a count followed by slot/item-id pairs. On receipt, it rebuilds a map from
 * the same layout and installs it in the quick-use module, the same way the init packet's read
 * does.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

import java.util.HashMap;
import java.util.Map;

public class QuickUseSyncPacket extends AbstractPacket {
    private HashMap<Integer, ItemBase> slots;

    private QuickUseSyncPacket() {
    }

    public QuickUseSyncPacket(HashMap<Integer, ItemBase> slots) {
        this.slots = slots;
    }

    @Override
    public ByteBuf encode(ByteBuf buffer) {
        // The count equals the map's size, so the reader's loop consumes exactly the pairs
        // written. HashMap iteration order does not matter because each pair carries its own slot
        // number.
        buffer.writeInt(this.slots.size());

        for (Map.Entry<Integer, ItemBase> entry : this.slots.entrySet()) {
            buffer.writeInt(entry.getKey());
            buffer.writeInt(ItemBase.getId(entry.getValue()));
        }

        return buffer;
    }

    @Override
    public void decode(ByteBuf buffer) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public AbstractPacket read(ByteBuf buffer) {
        int count = buffer.readInt();
        this.slots = new HashMap<>();

        for (int i = 0; i < count; ++i) {
            int slot = buffer.readInt();
            // Unresolved ids are dropped, so a send and receive can shrink the map.
            ItemBase item = ItemBase.byId(buffer.readInt());
            if (item != null) {
                this.slots.put(slot, item);
            }
        }

        ((QuickUseState) ScreenKind.QUICK_USE.getModule()).setSlots(this.slots);

        return this;
    }

    @Override
    public Enum<?> getType() {
        return PacketType.QUICK_USE_SYNCHRONIZE;
    }

    public static AbstractPacket create() {
        return new QuickUseSyncPacket();
    }
}
