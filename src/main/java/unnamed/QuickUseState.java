package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The quick-use menu's state: the item in each of its slots as the game server last sent them, and the slot type the
 * server allowed for the last swap.
 */
public class QuickUseState implements ClientModule {
    private Map<Integer, ItemBase> slots = new HashMap<>();
    /** The slot type the server answered for the last swap, -1 for none. */
    public int swapSlot = -1;

    public Map<Integer, ItemBase> getSlots() {
        return slots;
    }

    /** The server's slots replace the ones held. */
    public void setSlots(HashMap<Integer, ItemBase> slots) {
        this.slots = slots;
    }

    @Override
    public ClientModule getSelf() {
        return this;
    }

    @Override
    public void onLoad() {
    }
}
