// Stand-in for the game's inventory slot (host: Minecraft).
package unnamed;

/**
 * Holds only the slot's inventory, index and position, unlike the game's Slot, which also reads
 * and writes its stack.
 */
public class Slot {
    public Inventory2 inventory;
    public int slotIndex;
    public int xDisplayPosition;
    public int yDisplayPosition;

    public Slot() {
    }

    public Slot(Inventory2 inventory, int index, int x, int y) {
        this.inventory = inventory;
        this.slotIndex = index;
        this.xDisplayPosition = x;
        this.yDisplayPosition = y;
    }
}
