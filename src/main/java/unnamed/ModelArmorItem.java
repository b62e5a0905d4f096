/*
 * Equipment-category armor unit with 1000 durability and a single personal tag. Through
 * ModeledItem it returns an ArmorModel that is fixed at construction.
 */
package unnamed;

import java.util.Collections;

public class ModelArmorItem extends Unit implements ModeledItem {
    private final ArmorModel model;

    public ModelArmorItem(String name, ItemRegistry.Slot slot, ArmorModel model) {
        super(name, slot);

        setTags(Collections.singletonList(ItemTags.PERSONAL));

        setIconPath("metro:Armor/" + name);
        setCategory(GameClient.equipmentCategory);
        setMaxDurability(1000);

        this.model = model;
    }

    @Override
    public ArmorModel getModel() {
        return model;
    }
}
