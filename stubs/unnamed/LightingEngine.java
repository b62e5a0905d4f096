// Stand-in for the mod loader's network registry (host: FML): opens the named channels, each ending in the game server
// stand-in.
package unnamed;

public class LightingEngine {
    public static final LightingEngine INSTANCE = new LightingEngine();

    /** An event-driven custom-payload channel. */
    public EventChannel newChannel(String name) {
        return new EventChannel(name);
    }

    /** A message channel. */
    public LightRegistry createRegistry(String name) {
        return new LightRegistry(name);
    }

    /** The players around a point of a dimension. */
    public static class LightRequest {
        public final int dimension;
        public final double x;
        public final double y;
        public final double z;
        public final double range;

        public LightRequest(int dimension, double x, double y, double z, double range) {
            this.dimension = dimension;
            this.x = x;
            this.y = y;
            this.z = z;
            this.range = range;
        }
    }
}
