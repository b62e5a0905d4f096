package unnamed;

/** The wall lamp's state bits: the rotation in bits 0 and 1, the type in bits 2 to 4, the top bit 5 and the wall bit 6. */
public class MetaBits {
    public static int getRotation(int meta) {
        return meta & 3;
    }

    public static int getType(int meta) {
        return meta >> 2 & 7;
    }

    public static int getTopBit(int meta) {
        return meta >> 5 & 1;
    }

    public static int getWallBit(int meta) {
        return meta >> 6 & 1;
    }
}
