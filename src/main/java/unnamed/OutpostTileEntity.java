package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The tile entity at an outpost's reward position: the players the cleared outpost's reward is for, by name.
 */
public class OutpostTileEntity extends AnimatedEntity {
    public final Map<String, Boolean> rewardRecipients = new HashMap<>();
}
