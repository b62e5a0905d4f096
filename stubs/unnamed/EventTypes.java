// Stand-in for the game's render events (host: Forge).
package unnamed;

public class EventTypes {
    /** Posted at the start of each frame, before anything is drawn. */
    public static class Reset {
    }

    public enum ElementType {
        ALL, HELMET, PORTAL, CROSSHAIRS, BOSSHEALTH, ARMOR, HEALTH, FOOD, AIR, HOTBAR, EXPERIENCE, TEXT, HEALTHMOUNT, JUMPBAR, CHAT, PLAYER_LIST, DEBUG
    }

    /** Posted when an element of the overlay is drawn. */
    public static class Event {
        public final ElementType type;
        public final ScaledResolution resolution;
        public final float partialTicks;

        public Event(ElementType type, ScaledResolution resolution, float partialTicks) {
            this.type = type;
            this.resolution = resolution;
            this.partialTicks = partialTicks;
        }

        /** The cursor on the screen when the element is drawn. */
        public int mouseX;
        public int mouseY;

        /** Set by a handler that draws the element in the game's place: the game's own is then not drawn. */
        public boolean cancelled;

        public void setCancelled(boolean cancelled) {
            this.cancelled = cancelled;
        }
    }

    /** Posted when the GUI scale changes. */
    public static class ScaleChangeEvent {
    }
}
