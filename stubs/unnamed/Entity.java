// Stand-in for the game's entity between the base entity and the living entity (host: Minecraft).
package unnamed;

public class Entity extends EntityPlayer {
    /** Re-reads the entity's derived state; the stand-in keeps none. */
    public void refresh() {
    }

    private final ItemStack2[] equipment = new ItemStack2[5];

    public ItemStack2 getEquipment(int slot) {
        return equipment[slot];
    }

    public void setEquipment(int slot, ItemStack2 stack) {
        equipment[slot] = stack;
    }
}
