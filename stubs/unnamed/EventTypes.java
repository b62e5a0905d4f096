// Stand-in for the game's render events (host: Forge).
package unnamed;

public class EventTypes {
    /** Posted at the start of each frame, before anything is drawn. */
    public static class Reset {
    }
}
