// Stand-in for the game's horizontal facing names by yaw quarter (host: Minecraft).
package unnamed;

public class FacingNames {
    public static final String[] NAMES = {"SOUTH", "WEST", "NORTH", "EAST"};
}
