// Stand-in for the game's random position finder (host: Minecraft): of ten random positions within the reach around
// the creature (for findSpot, only those on the side of the point it heads towards), the first; none when no try fits.
package unnamed;

public class SpotFinder {
    public static BlockPos findSpot(Creature entity, int horizontal, int vertical, BlockPos towards) {
        return find(entity, horizontal, vertical, towards);
    }

    public static BlockPos findRetreatSpot(Creature entity, int horizontal, int vertical) {
        return find(entity, horizontal, vertical, null);
    }

    private static BlockPos find(Creature entity, int horizontal, int vertical, BlockPos towards) {
        for (int i = 0; i < 10; i++) {
            int dx = entity.getRandom().nextInt(2 * horizontal + 1) - horizontal;
            int dy = entity.getRandom().nextInt(2 * vertical + 1) - vertical;
            int dz = entity.getRandom().nextInt(2 * horizontal + 1) - horizontal;
            if (towards == null || dx * (towards.x - entity.posX) + dz * (towards.z - entity.posZ) >= 0) {
                return BlockPos.of(MathHelper.floor(entity.posX) + dx, MathHelper.floor(entity.posY) + dy, MathHelper.floor(entity.posZ) + dz);
            }
        }
        return null;
    }
}
