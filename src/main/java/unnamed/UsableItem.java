package unnamed;

/** An item the player uses from a slot: the use starts, may show its progress, and stops. */
public interface UsableItem {
    UseResult onUse(EntityPlayer2 player, ItemStack2 stack, int index);

    void onUseStop(ItemStack2 stack);

    float getUseProgress(ItemStack2 stack);
}
