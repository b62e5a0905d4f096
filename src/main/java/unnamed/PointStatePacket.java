package unnamed;

import io.netty.buffer.ByteBufOutputStream;

import java.io.IOException;

/**
 * A chat line on a channel: its text, then the channel's ordinal. The client sends the lines the player types; each
 * line the server sends lands in its channel's panel.
 */
public class PointStatePacket implements ByteBufPacket, SimplePacket {
    private String text;
    private int channel;

    public PointStatePacket() {
    }

    public PointStatePacket(String text, int channel) {
        this.text = text;
        this.channel = channel;
    }

    @Override
    public void write(ByteBufOutputStream buf) throws IOException {
        buf.writeUTF(text);
        buf.writeInt(channel);
    }

    @Override
    public void write(NbtReader reader) throws IOException {
        ChatMessage message = new ChatMessage(reader.readUTF());
        ChatMod.instance.getChatManager().addMessage(message, ChatChannel.values()[reader.readInt()]);
    }
}
