package unnamed;

/** The watch on the player's hand: how many of its five lamps are lit. */
public class WatchState {
    public static int lampCount;
}
