/*
 * Armor item whose material comes from ArmorMod and whose display name appends its grade
 * attribute.
 */
package unnamed;

public class ArmorItem extends Unit implements EquipmentItem {

    public ArmorItem(String unitName, ItemRegistry.Slot slot) {
        super(unitName, slot);
        this.setMaterial(ArmorMod.armorMaterial);
    }

    @Override
    public void appendInfo(Tooltip tooltip) {

    }

    @Override
    public String getDisplayName(ItemStack2 stack) {
        // A grade of 0 shows only the base name, while a grade of 3 gives the base name followed
        // by " +3".
        return super.getBaseName() + (getAttribute(stack, "grade") == 0 ? "" : " +" + getAttribute(stack, "grade"));
    }
}
