package unnamed;

/** A gun: it wears as its stack takes damage. */
public class GunItem extends ItemBase implements DurableItem, EquipmentItem {
    /** What the stack has left before it breaks. */
    @Override
    public int getDurability(ItemStack2 stack) {
        return getMaxDurability() - stack.getDamage();
    }

    @Override
    public int getMaxDurability() {
        return getMaxDamage();
    }
}
