package unnamed;

/** The wire's state bits: the power (its shape) in bits 0 to 2, powered bit 3, the axis bit 4 and the side bit 5. */
public class WireMetadata {
    public static int getPower(int meta) {
        return meta & 7;
    }

    public static int getPowered(int meta) {
        return meta >> 3 & 1;
    }

    public static int getAxis(int meta) {
        return meta >> 4 & 1;
    }

    public static int getSide(int meta) {
        return meta >> 5 & 1;
    }
}
