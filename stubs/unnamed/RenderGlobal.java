// Stand-in for the game's world renderer (host: Minecraft, as the client's core mod patches it: its section renderers
// are the client's ChunkRenderer and take their display lists from the client's DisplayListAllocator). A render update
// marks the sections in a range; each frame the marked sections of the client's world are rebuilt, their renderers
// made on first need. A new world drops the renderers and rewinds the allocator.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.lwjgl.opengl.GL11;

public class RenderGlobal {
    private record Section(int x, int y, int z) {
    }

    public DisplayListAllocator displayListAllocator = new DisplayListAllocator();
    public final List tileEntities = new ArrayList();
    private final Map<Section, ChunkBase> renderers = new ConcurrentHashMap<>();
    private final Set<Section> marked = ConcurrentHashMap.newKeySet();
    private World world;

    public void markBlocksForUpdate(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
        for (int x = minX >> 4; x <= maxX >> 4; x++) {
            for (int y = Math.max(minY, 0) >> 4; y <= Math.min(maxY, 255) >> 4; y++) {
                for (int z = minZ >> 4; z <= maxZ >> 4; z++) {
                    marked.add(new Section(x, y, z));
                }
            }
        }
    }

    public void updateRenderers() {
        World current = Minecraft.getInstance().world;
        if (current != world) {
            world = current;
            renderers.clear();
            displayListAllocator.resetPools();
        }
        if (world == null) {
            return;
        }
        for (Section section : marked) {
            marked.remove(section);
            renderers.computeIfAbsent(section, s -> new ChunkRenderer(world, tileEntities, s.x << 4, s.y << 4, s.z << 4,
                    GL11.glGenLists(3))).rebuildNow();
        }
    }

    /** The renderer of the section at these section coordinates, or null. */
    public ChunkBase getRenderer(int x, int y, int z) {
        return renderers.get(new Section(x, y, z));
    }
}
