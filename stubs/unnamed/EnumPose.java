// Stand-in for the game's block material (host: Minecraft).
package unnamed;

public class EnumPose {
    public static final EnumPose DEFAULT = new EnumPose();

    public static final EnumPose ROCK = new EnumPose();

    public static final EnumPose AIR = new EnumPose();
}
