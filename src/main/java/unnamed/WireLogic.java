package unnamed;

/** A wire part's state, read from its properties. */
public class WireLogic {
    public static Direction getFacing(RedstoneWire wire) {
        return Direction.fromMeta(wire.getProperty(RedstoneWire.properties[0]));
    }

    public static boolean getFlipped(RedstoneWire wire) {
        return wire.getProperty(RedstoneWire.properties[1]) != 0;
    }

    public static int getShape(RedstoneWire wire) {
        return wire.getProperty(RedstoneWire.properties[2]);
    }

    public static boolean isPowered(RedstoneWire wire) {
        return wire.getProperty(RedstoneWire.properties[4]) != 0;
    }

    /** The wire's other part, or null for a part on its own. */
    public static RedstoneWire getPartner(RedstoneWire wire) {
        return wire.getPartner();
    }
}
