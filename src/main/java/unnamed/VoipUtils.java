/*
 * Static helpers for reading a file into a string, copying streams, checking JSON, percentages and
 * random ranges, lenient parsing, timestamped console logging, and entity lookups through the
 * client world. The copy overloads all end in copyWithBuffer, which does the reading and writing.
 * The int-returning copy folds counts above Integer.MAX_VALUE into -1. Several helpers return a
 * fallback value on failure instead of throwing.
 */
package unnamed;

import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Random;

import org.apache.commons.io.output.ByteArrayOutputStream;

public class VoipUtils {

    public static final int INVALID_INDEX = -1;
    /**
     * hh is a 12-hour clock with no AM/PM marker, so 13:05 prints as 01:05.
     */
    public static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("hh:mm");

    /**
     * Default buffer of 4096 bytes used by copyDefault.
     */
    private static final int BUFFER_SIZE = 4 * 1024;
    private static final Random RANDOM = new Random();

    public static String readFile(File path) {
        try (BufferedReader br = new BufferedReader(new FileReader(path))) {
            StringBuilder result = new StringBuilder();
            // Each line is re-terminated with the platform separator, so input with LF and input
            // with CRLF both come out in one style.
            String line, ls = System.getProperty("line.separator");
            while ((line = br.readLine()) != null) {
                result.append(line).append(ls);
            }
            // Removes one trailing character; on an empty file the builder is empty, this call
            // throws, and the catch returns ERROR.
            result.deleteCharAt(result.length() - 1);
            return result.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
            return "ERROR";
        }
    }

    public static List<String> listOf(String... args) {
        // Copies into a new ArrayList, so unlike a bare Arrays.asList the result can grow and
        // shrink.
        return new ArrayList<>(Arrays.asList(args));
    }

    public static byte[] readAllBytes(InputStream in) throws IOException {
        // Reads to end of stream; the input stream is not closed here.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        copy(in, out);
        return out.toByteArray();
    }

    public static int copy(InputStream in, OutputStream out) throws IOException {
        // Counts above Integer.MAX_VALUE come back as -1, although every byte has still been
        // copied.
        long count = copyDefault(in, out);
        if (count > Integer.MAX_VALUE) {
            return -1;
        }
        return (int) count;
    }

    public static long copy(InputStream in, OutputStream out, int bufferSize)
            throws IOException {
        return copyWithBuffer(in, out, new byte[bufferSize]);
    }

    public static long copyDefault(InputStream in, OutputStream out)
            throws IOException {
        return copy(in, out, BUFFER_SIZE);
    }

    /**
     * Each read fills up to the buffer length and exactly n bytes are written; only -1 stops the
     * loop, and a read of 0 just loops again. The caller owns the buffer and both streams, and
     * neither stream is closed.
     */
    public static long copyWithBuffer(InputStream in, OutputStream out,
                                      byte[] buffer) throws IOException {
        long count = 0;
        int n;
        while (-1 != (n = in.read(buffer))) {
            out.write(buffer, 0, n);
            count += n;
        }
        return count;
    }

    public static boolean isValidJsonObject(String json) {
        try {
            // Only a JSON object passes: for arrays, primitives or malformed text, parse or
            // getAsJsonObject throws. Catching Throwable turns every such case, errors included,
            // into false.
            return new JsonParser().parse(json).getAsJsonObject() != null;
        } catch (Throwable ex) {
            return false;
        }
    }

    /**
     * Returns the same object cast, or null when it is not a LightChunk, null input included.
     */
    public static LightChunk asLightChunk(EntityPlayer2 entity) {
        if (entity instanceof LightChunk) {
            return (LightChunk) entity;
        }
        return null;
    }

    public static LightChunk findByName(String name) {
        return null;
    }

    public static LightChunk findById(int id) {
        return null;
    }

    /**
     * Value 25 with max 200 gives 12.5; a max of 0 yields Infinity or NaN rather than an
     * exception.
     */
    public static double percentDouble(double value, double max) {
        return value * 100 / max;
    }

    public static float percentFloat(float value, float max) {
        return value * 100 / max;
    }

    /**
     * Multiplies before dividing, so 1 of 3 gives 33 rather than 0. value * 100 overflows above
     * about 21 million, and a max of 0 throws ArithmeticException.
     */
    public static int percentInt(int value, int max) {
        return value * 100 / max;
    }

    public static double randomDouble(double min, double max) {
        if (min >= max) {
            throw new IllegalArgumentException("max must be greater than min");
        }
        // The result lies in [min, max) because nextDouble returns a value in [0, 1).
        return min + (max - min) * RANDOM.nextDouble();
    }

    public static int randomInt(int min, int max) {
        if (min >= max) {
            throw new IllegalArgumentException("max must be greater than min");
        }
        // Both bounds are inclusive: min 1 and max 6 call nextInt(6) and add 1, giving 1 to 6.
        return RANDOM.nextInt((max - min) + 1) + min;
    }

    /**
     * Truncates toward zero: value 3, max 10 and scale 16 give 4.8, returned as 4.
     */
    public static int scaleToInt(double value, double max, double scale) {
        return (int) (value * scale / max);
    }

    /**
     * Attaches an empty compound when the item has none, so later calls see that same tag.
     */
    public static NbtCompound getOrCreateTag(ItemStack2 item) {
        if (item.getTagCompound() == null) {
            item.setTagCompound(new NbtCompound());
        }
        return item.getTagCompound();
    }

    public static boolean parseBoolean(String s) {
        try {
            // Boolean.parseBoolean does not throw; anything other than a case-insensitive true,
            // null included, gives false.
            return Boolean.parseBoolean(s);
        } catch (Exception e) {
            return false;
        }
    }

    public static int parseInt(String s) {
        try {
            // Non-numeric, out-of-range or null input returns 0.
            return Integer.parseInt(s);
        } catch (Exception e) {
            return 0;
        }
    }

    public static double parseDouble(String s) {
        try {
            // A failed parse returns 0.0; Double.parseDouble accepts surrounding whitespace.
            return Double.parseDouble(s);
        } catch (Exception e) {
            return 0;
        }
    }

    public static String[] toArray(List<String> list) {
        String[] array = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            array[i] = list.get(i);
        }
        return array;
    }

    public static void logVoip(String text) {
        // Prints lines like [01:05] [VOIPCHAT] text, ending with the platform line separator
        // through %n.
        System.out.printf("[%s] [%s] %s%n", TIME_FORMAT.format(new Date()), "VOIPCHAT", text);
    }

    /**
     * Looks the id up in the client's current world; an unknown id gives null, while a null world
     * would throw.
     */
    public static String getItemName(int entityId) {
        EntityPlayer entity = Minecraft.getMinecraft().world.getEntityById(entityId);
        if (entity == null) {
            return null;
        }
        return entity.getName();
    }

}
