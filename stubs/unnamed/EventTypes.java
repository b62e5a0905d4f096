// Stand-in for the game's overlay render events (host: Forge), posted for each element of the in-game overlay.
package unnamed;

public class EventTypes {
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
    }
}
