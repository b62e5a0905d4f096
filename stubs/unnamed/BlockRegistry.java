// Stand-in for the game's block id registry (host: Minecraft): a block gets the next id the first time it is asked for.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class BlockRegistry {
    private static final Map<Block, Integer> IDS = new HashMap<>();

    public static synchronized int getId(Block block) {
        return IDS.computeIfAbsent(block, b -> IDS.size());
    }
}
