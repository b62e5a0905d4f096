// Stand-in for the game's block material (host: Minecraft).
package unnamed;

public class EnumPose {
    public static final EnumPose ROCK = new EnumPose();
}
