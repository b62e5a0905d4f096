// Stand-in for the client's chunk provider (host: Minecraft): its chunks by packed key, and the list of loaded ones.
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class ChunkProvider {
    public final Map<Long, Chunk> chunks = new ConcurrentHashMap<>();
    public final List<Chunk> loadedChunks = new CopyOnWriteArrayList<>();
}
