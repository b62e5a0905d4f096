// Stand-in for the mod loader's late initialization event (host: Forge/FML), posted after InitEvent.
package unnamed;

public class InitializationEvent {
}
