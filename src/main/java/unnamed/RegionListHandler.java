package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The regions of the world from the game server: a count, then for each region its type (a RegionType constant's name)
 * and its box (least x, y, z, then greatest x, y, z, as ints). They replace the regions the client knew.
 */
public class RegionListHandler implements SimplePacket {
    @Override
    public void write(NbtReader data) throws IOException {
        List<Region> regions = new ArrayList<>();
        for (int count = data.readInt(); count > 0; count--) {
            RegionType type = RegionType.valueOf(data.readUTF());
            regions.add(new Region(type, new BoundingBox(data.readInt(), data.readInt(), data.readInt(), data.readInt(), data.readInt(), data.readInt())));
        }
        RegionManager.regions.clear();
        RegionManager.regions.addAll(regions);
    }
}
