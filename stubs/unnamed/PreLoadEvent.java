// Stand-in for the mod loader's construction event (host: Forge/FML), posted first.
package unnamed;

public class PreLoadEvent {
}
