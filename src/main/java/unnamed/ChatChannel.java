package unnamed;

/**
 * The chat's channels, in the order the server numbers them (a channel travels as its ordinal).
 */
public enum ChatChannel {
    LOCATION("Локация"),
    GLOBAL("Общий"),
    TRADE("Торговля"),
    SQUAD("Отряд");

    private final String label;

    ChatChannel(String label) {
        this.label = label;
    }

    /** The name on the channel's button. */
    public String getLabel() {
        return label;
    }
}
