/*
 * ChargeableItem with a metro: icon path whose use sends a UseItemPacket with the given index and
 * reports success at once. coolTime becomes the parent's chargeTime.
 */
package unnamed;

public class SuccessChargeableItem extends ChargeableItem {
    public SuccessChargeableItem(String name, int coolTime) {
        super(name, coolTime);

        setIconPath("metro:" + name);
    }

    @Override
    public UseResult onUse(EntityPlayer2 player, ItemStack2 stack, int index) {
        GameClient.instance.getNetwork().send(new UseItemPacket(index));

        return new UseResult(UseResult.Status.SUCCESS);
    }

    @Override
    public void onUseStop(ItemStack2 stack) {

    }

    @Override
    public float getUseProgress(ItemStack2 stack) {
        return 0.0F;
    }
}
