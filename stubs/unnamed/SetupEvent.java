// Stand-in for the mod loader's setup event (host: Forge/FML), posted after PreLoadEvent.
package unnamed;

public class SetupEvent {
}
