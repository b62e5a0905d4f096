/*
 * Equipment-category armor unit with 1000 durability, tagged personal, whose icon path is metro:
 * followed by its name.
 */
package unnamed;

import java.util.Collections;

public class PersonalArmorItem extends Unit {
    public PersonalArmorItem(String name, ItemRegistry.Slot slot) {
        super(name, slot);

        setCategory(GameClient.equipmentCategory);
        setMaxDurability(1000);

        setTags(Collections.singletonList(ItemTags.PERSONAL));

        setIconPath("metro:" + name);
    }
}
