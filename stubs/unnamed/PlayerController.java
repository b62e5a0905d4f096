// Stand-in for the game's player controller (host: Minecraft): sends nothing; it keeps the entities the player
// attacked.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class PlayerController {
    public final List<EntityPlayer> attacked = new ArrayList<>();

    public void attackEntity(EntityPlayer2 player, EntityPlayer target) {
        attacked.add(target);
    }

    /** True in the mode where the view is squashed and the hand is not drawn. */
    public boolean isOpen() {
        return false;
    }
}
