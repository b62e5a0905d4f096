// Stand-in for the game's living entity (host: Minecraft).
package unnamed;

public class ChunkPos2 extends Entity {
    public int stateValue;

    /** The entity's position. */
    public BlockPos getPosition(float partialTicks) {
        return new BlockPos(posX, posY, posZ);
    }
    private ItemStack2 heldItem;

    public ItemStack2 getHeldItem() {
        return heldItem;
    }

    public void setHeldItem(ItemStack2 heldItem) {
        this.heldItem = heldItem;
    }

    /** Empties the hand. */
    public void destroyHeldItem() {
        setHeldItem(null);
    }
}
