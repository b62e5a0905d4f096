package unnamed;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class CullingConfig {
    public Set<String> ignoredBlocks = new HashSet<>(Arrays.asList("tile.beacon"));
    /**
     * 160 blocks. Culling compares squared distances, so the threshold is 25600.
     */
    public int maxDistance = 10 * 16;
    public boolean useDynamicCenter = false;
    /**
     * Milliseconds the cull thread sleeps between passes. It is read once when the task is
     * created.
     */
    public int intervalMs = 1;
    /**
     * Entities whose box is larger than this on any axis are never culled.
     */
    public int boundsLimit = 50;
    public boolean skipEnabled = false;
    /**
     * Reach of each tracer's voxel cache: it keeps size - 2 blocks around the camera, so every
     * entity within maxDistance can be traced.
     */
    public int tracerSize = maxDistance + 2;
    /**
     * Tile entities farther than this from the camera are not culled; the game draws them out to
     * 64 blocks.
     */
    public int tileRange = 64;
    /**
     * Whether the toggle key is created.
     */
    public boolean keyBinding = true;
}
