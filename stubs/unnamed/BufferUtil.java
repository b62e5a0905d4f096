// Stand-in for the game's GL allocation helper (host: Minecraft): display list ranges (remembered so that deleting
// by base deletes the whole range) and direct buffers.
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.util.HashMap;
import java.util.Map;

import org.lwjgl.opengl.GL11;

public class BufferUtil {
    private static final Map<Integer, Integer> ranges = new HashMap<>();

    public static synchronized int generateDisplayLists(int range) {
        int base = GL11.glGenLists(range);
        ranges.put(base, range);
        return base;
    }

    public static synchronized void deleteDisplayLists(int base) {
        Integer range = ranges.remove(base);
        if (range != null) {
            GL11.glDeleteLists(base, range);
        }
    }

    public static IntBuffer createDirectIntBuffer(int capacity) {
        return ByteBuffer.allocateDirect(capacity * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
    }
}
