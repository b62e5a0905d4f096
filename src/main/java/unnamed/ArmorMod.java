package unnamed;

import java.util.Map;

/** The client's armour: its material, and the renderer that draws a piece of it. */
public class ArmorMod {
    /** The material of the client's armour pieces. */
    public static final String armorMaterial = "metro";

    /** The player skin an armour stand-in entity wears under its armour. */
    public static final ResourceLocation defaultTexture = new ResourceLocation("textures/entity/steve.png");

    /** The armour renderers of the materials: the client's armour pieces are drawn by the metro:models/armor/metro.tlo set. */
    private static final Map<String, ArmorRenderer2> materials = Map.of(armorMaterial, new ArmorModel(armorMaterial));

    /**
     * The armour renderer of the item registered under the name (the model of a modelled item, that of an armour
     * item's material), else that of the material of that name, else none.
     */
    public static ArmorRenderer2 getArmor(String name) {
        ItemBase found = Registry.findItem(name);
        return found instanceof ModeledItem item ? item.getModel() : materials.get(found instanceof ArmorItem armor ? armor.getMaterialName() : name);
    }
}
