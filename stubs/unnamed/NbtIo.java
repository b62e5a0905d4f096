// Stand-in for the game's NBT reader (host: Minecraft): reads a named root compound in the NBT binary format, or a
// compound from its text.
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

    /** Reads a compound from its text, as NbtCompound.toString() writes it. */
    public static NbtCompound read(String text) throws NbtException {
        int[] at = {0};
        Object value = parse(text.trim(), at);
        if (!(value instanceof NbtCompound compound) || at[0] != text.trim().length()) {
            throw new NbtException("Not a compound: " + text);
        }
        return compound;
    }

    private static Object parse(String text, int[] at) throws NbtException {
        if (at[0] >= text.length()) throw new NbtException("Unexpected end: " + text);
        char first = text.charAt(at[0]);
        if (first == '{') {
            NbtCompound compound = new NbtCompound();
            at[0]++;
            while (at[0] < text.length() && text.charAt(at[0]) != '}') {
                // Keys run to the next colon untrimmed and unquoted, and no spaces are skipped
                // between entries, unlike the game's text reader.
                int colon = text.indexOf(':', at[0]);
                if (colon < 0) throw new NbtException("No value at " + at[0] + ": " + text);
                String key = text.substring(at[0], colon);
                at[0] = colon + 1;
                compound.setTag(key, parse(text, at));
                if (at[0] < text.length() && text.charAt(at[0]) == ',') at[0]++;
            }
            if (at[0]++ >= text.length()) throw new NbtException("Unclosed compound: " + text);
            return compound;
        }
        if (first == '"') {
            StringBuilder s = new StringBuilder();
            for (at[0]++; at[0] < text.length() && text.charAt(at[0]) != '"'; at[0]++) {
                s.append(text.charAt(at[0]) == '\\' ? text.charAt(++at[0]) : text.charAt(at[0]));
            }
            if (at[0]++ >= text.length()) throw new NbtException("Unclosed string: " + text);
            return s.toString();
        }
        // Lists, arrays and unquoted words, which the game's text reader accepts, all fall through
        // to number parsing here and fail.
        int end = at[0];
        while (end < text.length() && text.charAt(end) != ',' && text.charAt(end) != '}') end++;
        String number = text.substring(at[0], end);
        at[0] = end;
        try {
            // Only lowercase b, s, f, d and uppercase L count as suffixes, and an unsuffixed
            // decimal fails here, where the game reads it as a double.
            switch (number.isEmpty() ? ' ' : number.charAt(number.length() - 1)) {
                case 'b': return Byte.parseByte(number.substring(0, number.length() - 1));
                case 's': return Short.parseShort(number.substring(0, number.length() - 1));
                case 'L': return Long.parseLong(number.substring(0, number.length() - 1));
                case 'f': return Float.parseFloat(number.substring(0, number.length() - 1));
                case 'd': return Double.parseDouble(number.substring(0, number.length() - 1));
                default: return Integer.parseInt(number);
            }
        } catch (NumberFormatException e) {
            throw new NbtException("Not a number: " + number);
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
