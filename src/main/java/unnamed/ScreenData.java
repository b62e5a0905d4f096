package unnamed;

/** What the client's screens share. */
public class ScreenData {
}
