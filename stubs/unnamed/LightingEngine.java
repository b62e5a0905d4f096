// Stand-in for the mod loader's network registry (host: Forge/FML): it makes the named channels.
package unnamed;

public class LightingEngine {
    public static final LightingEngine INSTANCE = new LightingEngine();

    public EventChannel newChannel(String name) {
        return new EventChannel();
    }
}
