package unnamed;

/** Base of the third-party bridges; they declare nothing of their own. */
public class BridgeBase {
}
