// Stand-in for the mod loader's client tick events (host: Forge/FML): Start and End bracket each client tick.
package unnamed;

public class TickEvents {
    /** Posted at the start of each client tick. */
    public static class Start {
    }

    /** Posted at the end of each client tick. */
    public static class End {
    }
}
