// Stand-in for the game's chunk events (host: Forge).
package unnamed;

public class ChunkEvent {
    public final Chunk chunk;

    public ChunkEvent(Chunk chunk) {
        this.chunk = chunk;
    }

    /** Posted when a chunk has been loaded. */
    public static class Loaded extends ChunkEvent {
        public Loaded(Chunk chunk) {
            super(chunk);
        }
    }
}
