// Stand-in for the game's random position finder (host: Minecraft): it answers with the spot a driver or test set, or
// none.
package unnamed;

public class SpotFinder {
    public static BlockPos spot;

    public static BlockPos findSpot(Creature entity, int horizontal, int vertical, BlockPos towards) {
        return spot;
    }

    public static BlockPos findRetreatSpot(Creature entity, int horizontal, int vertical) {
        return spot;
    }
}
