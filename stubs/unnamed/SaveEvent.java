// Stand-in for the game's world save event (host: Forge).
package unnamed;

public class SaveEvent {
}
