/*
 * Holds mutable per-chunk build state: block region, render context, dirty tiles, origin, index,
 * layer and status flags, all initially empty, zero or false.
 */
package unnamed;

import java.util.HashSet;

public class ChunkState
{
    public ChunkRegion region = null;
    public BlockRenderContext renderState = null;
    public HashSet dirtyTiles = null;
    int originX = 0;
    int originY = 0;
    int originZ = 0;
    public int index = 0;
    public int y = 0;
    public boolean visible = false;
    public boolean needsUpdate = false;
    public boolean dirty = false;
}
