package unnamed;

/** The world a screen's preview stands its entities in: a client world of its own, empty, apart from the game's. */
public class PreviewWorld extends ClientWorld {
}
