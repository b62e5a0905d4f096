/*
 * Groups block positions into per-chunk hash sets held in a LongHashMap keyed by the packed chunk
 * coordinates. add, contains and remove each work out the chunk from the position's x and z and
 * act only on that chunk's bucket, while a separate counter keeps the total for size().
 * getChunkSet and chunkIterator give per-chunk access, falling back to one shared empty set.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

// Set of block positions bucketed by the chunk they lie in
public class ChunkedBlockSet extends AbstractSet
{
    /**
     * Buckets are created on first add and stay in the map after their last position is removed.
     */
    public LongHashMap chunkMap;
    /**
     * Changes only when a bucket reports a real insertion or removal, so duplicate adds are not
     * counted.
     */
    public int size;
    /**
     * Returned for every chunk without a bucket, so callers must treat it as read-only.
     */
    public HashSet emptySet;

    public ChunkedBlockSet(Set baseSet)
    {
        chunkMap = new LongHashMap();
        size = 0;
        emptySet = new HashSet();
        // Runs last because addAll calls add per element, and add needs chunkMap already set.
        addAll(baseSet);
    }

    @Override
    public int size()
    {
        return size;
    }

    @Override
    public boolean contains(Object obj)
    {
        if (!(obj instanceof BlockPos2))
        {
            return false;
        }

        final BlockPos2 pos = (BlockPos2)obj;

        if (pos == null)
        {
            return false;
        }

        // The arithmetic shift floors, so x = 17 gives chunk 1 and x = -17 gives chunk -2.
        final int chunkX = pos.x >> 4;
        final int chunkZ = pos.z >> 4;
        final long key = ChunkKeys.pack(chunkX, chunkZ);
        final HashSet chunkSet = ((HashSet)chunkMap.get(key));

        return chunkSet != null && chunkSet.contains(pos);
    }

    @Override
    public boolean add(Object obj)
    {
        if (!(obj instanceof BlockPos2))
        {
            return false;
        }

        final BlockPos2 pos = (BlockPos2)obj;

        if (pos == null)
        {
            return false;
        }

        final int chunkX = pos.x >> 4;
        final int chunkZ = pos.z >> 4;
        final long key = ChunkKeys.pack(chunkX, chunkZ);
        HashSet chunkSet = ((HashSet)chunkMap.get(key));

        if (chunkSet == null)
        {
            chunkSet = new HashSet();
            chunkMap.put(key, chunkSet);
        }

        final boolean added = chunkSet.add(pos);

        if (added)
        {
            size++;
        }

        return added;
    }

    @Override
    public boolean remove(Object obj)
    {
        if (!(obj instanceof BlockPos2))
        {
            return false;
        }

        final BlockPos2 pos = (BlockPos2)obj;

        if (pos == null)
        {
            return false;
        }

        final int chunkX = pos.x >> 4;
        final int chunkZ = pos.z >> 4;
        final long key = ChunkKeys.pack(chunkX, chunkZ);
        final HashSet chunkSet = ((HashSet)chunkMap.get(key));

        if (chunkSet == null)
        {
            return false;
        }

        final boolean removed = chunkSet.remove(pos);

        if (removed)
        {
            size--;
        }

        return removed;
    }

    @Override
    public Iterator iterator()
    {
        throw new UnsupportedOperationException("Not implemented");
    }

    public Iterator chunkIterator(int chunkX, int chunkZ)
    {
        return getChunkSet(chunkX, chunkZ).iterator();
    }

    public HashSet getChunkSet(int chunkX, int chunkZ)
    {
        final long key = ChunkKeys.pack(chunkX, chunkZ);
        HashSet chunkSet = ((HashSet)chunkMap.get(key));

        if (chunkSet == null)
        {
            chunkSet = emptySet;
        }

        return chunkSet;
    }
}
