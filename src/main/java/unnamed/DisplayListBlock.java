/*
 * Owns one range of 16384 display list ids generated at construction and hands them out front to
 * back with a moving pointer. reset rewinds the pointer and release deletes the range.
 */
package unnamed;

public class DisplayListBlock
{
    public int baseId;
    public int nextId;
    public int endId;
    public static int BLOCK_SIZE = 16384;

    public DisplayListBlock() {
        baseId = -1;
        nextId = -1;
        endId = -1;
        baseId = BufferUtil.generateDisplayLists(16384);
        nextId = baseId;
        endId = baseId + 16384;
    }

    public boolean hasRoom(int size) {
        // The comparison is inclusive, so a 16384-id block can satisfy requests of up to 16384.
        return (nextId + size) <= endId;
    }

    public int take(int size) {
        // When the block is full, this returns -1 instead of throwing: with nextId = endId − 1,
        // take(2) fails.
        if (!hasRoom(size)) {
            return -1;
        }

        int base = nextId;
        nextId += size;
        return base;
    }

    public void reset() {
        nextId = baseId;
    }

    public void release() {
        BufferUtil.deleteDisplayLists(baseId);
    }

    public int getBaseId() {
        return baseId;
    }

    public int getNextId() {
        return nextId;
    }

    public int getEndId() {
        return endId;
    }
}
