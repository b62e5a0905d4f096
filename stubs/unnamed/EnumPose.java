// Stand-in for the game's block material (host: Minecraft).
package unnamed;

public class EnumPose {
    public static final EnumPose ROCK = new EnumPose();

    public static final EnumPose WOOD = new EnumPose();

    public static final EnumPose AIR = new EnumPose(false);

    public static final EnumPose WATER = new EnumPose(false);

    public static final EnumPose LAVA = new EnumPose(false);

    private final boolean solid;

    public EnumPose() {
        this(true);
    }

    public EnumPose(boolean solid) {
        this.solid = solid;
    }

    public boolean isSolid() {
        return solid;
    }

    public static final EnumPose DEFAULT = new EnumPose();

    /** The material of blocks that hold space without being solid. */
    public static final EnumPose EMPTY = new EnumPose(false);

    /** The material of blocks that make no sound when used. */
    public static final EnumPose SILENT = new EnumPose();
}
