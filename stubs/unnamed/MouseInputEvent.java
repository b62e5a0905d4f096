// Stand-in for the mod loader's mouse input event (host: Forge/FML), posted on the loader's game bus for each mouse event
// while no screen is open.
package unnamed;

public class MouseInputEvent {
}
