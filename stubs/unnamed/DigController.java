// Stand-in for the game server's digging (host: the game server): it keeps the dig each player started and ends it when
// the player finishes; it decides nothing else.
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DigController {
    public static final DigController INSTANCE = new DigController();

    private final Map<EntityPlayer2, BlockPos3> started = new ConcurrentHashMap<>();

    public void startDigging(EntityPlayer2 player, BlockPos3 pos) {
        started.put(player, pos);
    }

    /** True when the player had started a dig. */
    public boolean finishDigging(EntityPlayer2 player, BlockPos3 pos) {
        return started.remove(player) != null;
    }
}
