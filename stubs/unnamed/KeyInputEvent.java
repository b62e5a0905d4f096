// Stand-in for the mod loader's key input event (host: Forge/FML), posted on the loader's game bus for each key event.
package unnamed;

public class KeyInputEvent {
}
