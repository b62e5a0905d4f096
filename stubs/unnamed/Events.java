// Stand-in for the game's world events (host: Forge).
package unnamed;

public class Events {
    /** Posted on the game bus when the client loads a world. */
    public static class WorldEvent {
        public final World world;

        public WorldEvent(World world) {
            this.world = world;
        }
    }
}
