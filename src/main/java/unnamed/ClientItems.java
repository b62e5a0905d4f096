package unnamed;

import java.lang.reflect.Field;
import java.util.Collections;

/**
 * The client's items, which the module loader registers at start. The first commit has the kinds of item but names none of
 * its own: each kind here is a placeholder under the kind's name.
 */
public class ClientItems {
    public static final FoodItem food = new FoodItem("food", SoundEffect.FOOD_USE);
    public static final ThrowableItem throwable = new ThrowableItem("throwable");
    public static final ScaledThrowableItem scaledThrowable = new ScaledThrowableItem("scaled_throwable", 1.0F);
    public static final ChargeableItem chargeable = new ChargeableItem("chargeable", 60);
    public static final SuccessChargeableItem successChargeable = new SuccessChargeableItem("success_chargeable", 60);
    public static final ExperienceItem experience = new ExperienceItem("experience", "experience", "", Collections.emptyList(), 100);
    public static final MoneyItem money = new MoneyItem("money", "money", "", Collections.emptyList(), 1);
    public static final QuestItem quest = new QuestItem("quest", ItemTier.BASIC, LootRarity.COMMON, 1, 1, "quest", 0.1F);
    public static final RarityItem rarity = new RarityItem("rarity", LootRarity.RARE);
    public static final LegendaryMetroItem legendary = new LegendaryMetroItem("legendary");
    public static final WeightedItem weighted = new WeightedItem("weighted", ItemTier.BASIC, LootRarity.COMMON, 1, 2, "weighted", "", Collections.emptyList(), 1.5F);
    public static final LegendaryWeaponItem legendaryWeapon = new LegendaryWeaponItem("legendary_weapon", ItemTier.BASIC, LootRarity.LEGENDARY, 3, 1, "legendary_weapon", "", Collections.emptyList(), 3.5F);
    public static final ArmorRepairKit armorRepairKit = new ArmorRepairKit("armor_repair_kit", LootRarity.UNCOMMON, 100);
    public static final WeaponRepairKit weaponRepairKit = new WeaponRepairKit("weapon_repair_kit", LootRarity.UNCOMMON, 100);
    public static final PersonalArmorItem personalArmor = new PersonalArmorItem("personal_armor", ItemRegistry.Slot.BODY);
    public static final SkinArmorItem skin = new SkinArmorItem("skin", LootRarity.EPIC);
    public static final ArmorItem cycleArmor = new ArmorItem(ItemTypes.CYCLE_ARMOR, ItemRegistry.Slot.BODY);
    public static final ModelArmorItem modelArmor = new ModelArmorItem("model_armor", ItemRegistry.Slot.BODY, new ArmorModel("model_armor"));

    /** A block's item: not one of the client's items, so the client's main mod registers it itself. */
    public static final MetroBlockItem blockItem = new MetroBlockItem("block_item");

    /**
     * The unit registry names its armour fields but not what they hold: each empty one gets a placeholder body armour piece
     * under the field's name.
     */
    public static void fillUnitRegistry() throws IllegalAccessException {
        for (Field field : UnitRegistry.class.getFields()) {
            if (field.getType() == Unit.class && field.get(null) == null) {
                field.set(null, new ArmorItem(field.getName(), ItemRegistry.Slot.BODY));
            }
        }
    }
}
