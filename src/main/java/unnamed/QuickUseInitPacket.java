/*
 * Decodes an inbound list of slot-to-item pairs and installs it as the quick-use module's slot
 * map; encoding writes nothing to the buffer.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

import java.util.HashMap;

public class QuickUseInitPacket extends AbstractPacket {
    private HashMap<Integer, ItemBase> slots;

    @Override
    public ByteBuf encode(ByteBuf buffer) {
        return buffer;
    }

    @Override
    public void decode(ByteBuf buffer) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public AbstractPacket read(ByteBuf buffer) {
        // The wire layout is a count followed by that many int pairs, slot index then item id. Ids
        // that ItemBase.byId does not resolve are still read but then dropped, so the map can end
        // up with fewer than count entries.
        int count = buffer.readInt();
        this.slots = new HashMap<>();

        for (int i = 0; i < count; ++i) {
            int slot = buffer.readInt();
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
        return PacketType.QUICK_USE_INIT;
    }

    public static AbstractPacket create() {
        return new QuickUseInitPacket();
    }
}
