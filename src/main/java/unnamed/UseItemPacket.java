/*
 * Request-reply packet for using an item. write sends the int index, and read stores one boolean
 * into a UseItemFlags object created with the packet. getFlags and getPayload return that same
 * object, so selected stays false until read runs.
 */
package unnamed;

import io.netty.buffer.ByteBufOutputStream;

import java.io.IOException;

import javax.annotation.Nullable;

public class UseItemPacket implements WritablePacket<UseItemPacket.UseItemFlags> {
    private final UseItemFlags flags = new UseItemFlags();
    private int index;

    public UseItemPacket(int i) {
        this.index = i;
    }

    /**
     * Leaves index at 0 until setIndex is called.
     */
    public UseItemPacket() {

    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public void write(ByteBufOutputStream data) throws IOException {
        data.writeInt(index);
    }

    @Override
    public void read(NbtReader data) throws IOException {
        // Overwrites selected in place, so holders of the flags object see the change.
        flags.selected = data.readBoolean();
    }


    @Nullable
    public UseItemFlags getFlags() {
        return flags;
    }


    @Nullable
    @Override
    public UseItemFlags getPayload() {
        return getFlags();
    }


    public static class UseItemFlags {
        private boolean selected;

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public boolean isSelected() {
            return selected;
        }
    }
}
