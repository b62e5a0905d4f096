/*
 * Throwable item with a stored scale and a metro: icon path. Using it sends a UseItemPacket with
 * the given index and reports success at once. Stopping is ignored and progress is always 0.
 */
package unnamed;

public class ScaledThrowableItem extends ThrowableItem {
    private final float scale;

    public ScaledThrowableItem(String name, float scale) {
        super(name);

        this.scale = scale;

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
