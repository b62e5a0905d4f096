// Stand-in for the mod loader's tick events (host: Forge/FML).
package unnamed;

public class TickEvents {
    public enum TickPhase {
        START,
        END
    }

    /** Posted on the loader's game bus at the start and at the end of each client tick. */
    public static class ClientTickEvent {
        public final TickPhase phase;

        public ClientTickEvent(TickPhase phase) {
            this.phase = phase;
        }

        /** Set by a handler that took this tick's input. */
        public boolean handled;
    }

    /** The tick event at the start of a client tick. */
    public static class Start extends ClientTickEvent {
        public Start() {
            super(TickPhase.START);
        }
    }

    /** The tick event at the end of a client tick. */
    public static class End extends ClientTickEvent {
        public End() {
            super(TickPhase.END);
        }
    }

    /** Posted on the loader's game bus at the start and at the end of each tick of a player in the client's world. */
    public static class PlayerTick {
        public final TickPhase phase;
        public final EntityPlayer entity;

        public PlayerTick(TickPhase phase, EntityPlayer entity) {
            this.phase = phase;
            this.entity = entity;
        }
    }
}
