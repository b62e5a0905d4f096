/*
 * Consumable 1x1 supplies item that keeps a sound effect type for callers to read. Using it sends
 * a UseItemPacket with the given index over the client network and reports success straight away.
 * Stopping is ignored and progress is always 0.
 */
package unnamed;

public class FoodItem extends MetroItem implements UsableItem {

    /**
     * The only constructor always overwrites this default with its argument.
     */
    private SoundEffect foodType = SoundEffect.FOOD_USE;

    public FoodItem(String name, SoundEffect foodType) {
        super(name);

        setIconPath("items:" + getName());
        setSize(1, 1);
        setCategory(GameClient.suppliesCategory);

        this.foodType = foodType;
    }

    public SoundEffect getFoodType() {return this.foodType;}

    @Override
    public UseResult onUse(EntityPlayer2 player, ItemStack2 stack, int index) {
        // The index given to onUse is forwarded unchanged in the packet.
        GameClient.instance.getNetwork().send(new UseItemPacket(index));

        // Success is returned right after sending, without waiting for any reply.
        return new UseResult(UseResult.Status.SUCCESS);
    }

    @Override
    public void onUseStop(ItemStack2 stack) {

    }

    @Override
    public float getUseProgress(ItemStack2 stack) {
        return 0;
    }
}
