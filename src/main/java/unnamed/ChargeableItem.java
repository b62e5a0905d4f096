/*
 * Single-stack equipment item that allows at most 180 uses and stores a charge time given at
 * construction. Its three use hooks do nothing here. SuccessChargeableItem overrides them to send
 * a use packet.
 */
package unnamed;

public class ChargeableItem extends MetroItem implements UsableItem {
    public int chargeTime;

    public ChargeableItem(String name, int chargeTime) {
        super(name);

        setMaxStackSize(1);
        setMaxUses(180);

        this.chargeTime = chargeTime;

        setCategory(GameClient.equipmentCategory);
    }

    /**
     * Counts down from the 180 max uses set in the constructor, so a stack with damage 60 has 120
     * left.
     */
    public int getCooldownLeft(ItemStack2 stack) {
        return 180 - stack.getDamage();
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
