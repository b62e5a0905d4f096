// Stand-in for the game's NBT reader (host: Minecraft): reads a named root compound in the NBT binary format.
package unnamed;

import java.io.DataInput;
import java.io.IOException;

public class NbtIo {
    public static NbtCompound read(DataInput in) throws IOException {
        if (in.readByte() != 10) {
            throw new IOException("Root tag must be a named compound tag");
        }
        in.readUTF();
        return (NbtCompound) readPayload(in, 10);
    }

    private static Object readPayload(DataInput in, int type) throws IOException {
        switch (type) {
            case 1: return in.readByte();
            case 2: return in.readShort();
            case 3: return in.readInt();
            case 4: return in.readLong();
            case 5: return in.readFloat();
            case 6: return in.readDouble();
            case 7: {
                byte[] bytes = new byte[in.readInt()];
                in.readFully(bytes);
                return bytes;
            }
            case 8: return in.readUTF();
            case 9: {
                int elementType = in.readByte();
                ValueList list = new ValueList();
                for (int i = in.readInt(); i > 0; i--) {
                    list.add(readPayload(in, elementType));
                }
                return list;
            }
            case 10: {
                NbtCompound compound = new NbtCompound();
                for (int tagType = in.readByte(); tagType != 0; tagType = in.readByte()) {
                    compound.setTag(in.readUTF(), readPayload(in, tagType));
                }
                return compound;
            }
            case 11: {
                int[] ints = new int[in.readInt()];
                for (int i = 0; i < ints.length; i++) {
                    ints[i] = in.readInt();
                }
                return ints;
            }
            default: throw new IOException("Unknown tag type " + type);
        }
    }

    /** A compound sent as text: Base64 of the gzip-compressed named compound; null for an empty text. */
    public static NbtCompound readCompressed(String text) throws IOException {
        if (text.isEmpty()) {
            return null;
        }
        byte[] bytes = java.util.Base64.getDecoder().decode(text);
        return read(new java.io.DataInputStream(new java.util.zip.GZIPInputStream(new java.io.ByteArrayInputStream(bytes))));
    }
}
