/*
 * Hands out runs of consecutive display list ids from a growing list of fixed-size blocks, moving
 * forward block by block. resetPools rewinds every block for reuse without freeing it, and
 * deletePools frees them all.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class DisplayListAllocator
{
    public List<DisplayListBlock> pools = new ArrayList<DisplayListBlock>();
    public DisplayListBlock currentPool = null;
    public int currentPoolIndex = -1;

    public int allocate(int count) {
        // A request larger than a block can never fit, so it is rejected up front: 2 passes, while
        // 0 and 16385 throw.
        if (count <= 0 || count > 16384) {
            throw new IllegalArgumentException("Invalid display list length: " + count);
        }

        if (currentPool == null || !currentPool.hasRoom(count)) {
            // After a reset, existing blocks are reused in order before a new one is created. A
            // block that has been passed over is not returned to until the next reset.
            if (currentPoolIndex + 1 < pools.size()) {
                currentPoolIndex++;
                currentPool = pools.get(currentPoolIndex);
            } else {
                currentPool = new DisplayListBlock();
                currentPoolIndex = pools.size();
                pools.add(currentPool);
            }
            if (!currentPool.hasRoom(count)) {
                throw new IllegalArgumentException("Can not allocate: " + count);
            }
        }
        return currentPool.take(count);
    }

    public void resetPools() {
        currentPool = null;
        currentPoolIndex = -1;
        for (DisplayListBlock pool : pools) {
            pool.reset();
        }
    }

    public void deletePools() {
        for (DisplayListBlock pool : pools) {
            pool.release();
        }
        pools.clear();
        currentPool = null;
        currentPoolIndex = -1;
    }
}
