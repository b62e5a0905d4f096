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

    /** The item the menu points at, or the one last used; null for none. */
    private ItemBase selected;

    /** The item last used, which the cooldown timer shows. */
    private ItemBase used;

    /** Milliseconds an item's use keeps the cooldown bar up. */
    public long cooldownTotal = 3000;

    public void select(ItemBase item) {
        selected = item;
    }

    public ItemBase getSelected() {
        return selected;
    }

    public ItemBase getUsed() {
        return used;
    }

    /** The slots' items, in slot order. */
    public java.util.Collection<ItemBase> getItems() {
        return new java.util.TreeMap<>(slots).values();
    }

    public boolean containsSlot(ItemBase item) {
        return slots.containsValue(item);
    }

    /** The player's first stack of the item, or null. */
    public ItemStack2 getStack(ItemBase item) {
        for (ItemStack2 stack : GameClient.instance.getWallet().getRegistry().getStacks().values()) {
            if (item != null && stack.getItem() == item) return stack;
        }
        return null;
    }

    /** Uses the item the menu hands on, if any. */
    public void clear(ItemBase item) {
        if (item != null) use(item);
    }

    /**
     * Uses the player's first stack of the item from its slot (the item tells the game server), keeps the item as the
     * selection and as the one last used, and starts the cooldown bar. An item the player does not hold, or one not
     * usable, does nothing.
     */
    public void use(ItemBase item) {
        for (Map.Entry<Integer, ItemStack2> entry : GameClient.instance.getWallet().getRegistry().getStacks().entrySet()) {
            if (item instanceof UsableItem usable && entry.getValue().getItem() == item) {
                usable.onUse(Minecraft.getInstance().player, entry.getValue(), entry.getKey());
                selected = used = item;
                TimerState.endTime = System.currentTimeMillis() + cooldownTotal;
                return;
            }
        }
    }
}
