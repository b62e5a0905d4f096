package unnamed;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

/** Strings in game-server packets: the UTF-8 length as an int, then the UTF-8 bytes. */
public class PacketIo {
    public static void writeString(ByteBuf buffer, String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        buffer.writeInt(bytes.length);
        buffer.writeBytes(bytes);
    }

    public static String readString(ByteBuf buffer) {
        byte[] bytes = new byte[buffer.readInt()];
        buffer.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
