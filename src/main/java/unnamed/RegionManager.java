package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

/**
 * The regions of the world the client knows, and which of them a player stands in.
 */
public class RegionManager {
    public static final List<Region> regions = new CopyOnWriteArrayList<>();

    /** The regions whose box holds the player's position, in the order they became known. */
    public static List<Region> getRegions(EntityPlayer player) {
        return regions.stream().filter(region -> contains(region.getBox(), player)).collect(Collectors.toList());
    }

    private static boolean contains(BoundingBox box, EntityPlayer player) {
        return player.posX >= box.minX && player.posX <= box.maxX && player.posY >= box.minY && player.posY <= box.maxY
                && player.posZ >= box.minZ && player.posZ <= box.maxZ;
    }
}
