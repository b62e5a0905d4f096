/*
 * Equipment-category item stacking to 10 whose use hooks do nothing: onUse returns null, stopping
 * is ignored and progress stays 0. ScaledThrowableItem overrides onUse.
 */
package unnamed;

public class ThrowableItem extends MetroItem implements UsableItem {
    public ThrowableItem(String name) {
        super(name);

        setMaxStackSize(10);

        setCategory(GameClient.equipmentCategory);
    }

    @Override
    public UseResult onUse(EntityPlayer2 player, ItemStack2 stack, int index) {
        return null;
    }

    @Override
    public void onUseStop(ItemStack2 stack) {

    }

    @Override
    public float getUseProgress(ItemStack2 stack) {
        return 0.0F;
    }
}
