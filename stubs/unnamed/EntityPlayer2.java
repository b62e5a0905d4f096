// Stand-in for the game's player entity (host: Minecraft).
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EntityPlayer2 extends ChunkPos2 {
    public final PlayerCapabilities capabilities = new PlayerCapabilities();

    public final List<String> sentChat = Collections.synchronizedList(new ArrayList<>());

    public EntityPlayer2() {
    }

    public EntityPlayer2(World world) {
        super(world);
    }

    public void sendChatMessage(String message) {
        sentChat.add(message);
    }

    /** The player's name. */
    public String name = "Player";

    public String getName() {
        return name;
    }

    public final InventoryPlayer inventory = new InventoryPlayer();

    /** The stack in the selected hotbar slot. */
    @Override
    public ItemStack2 getHeldItem() {
        return inventory.getCurrentItem();
    }

    @Override
    public void setHeldItem(ItemStack2 heldItem) {
        inventory.mainInventory[inventory.currentItem] = heldItem;
    }

}
