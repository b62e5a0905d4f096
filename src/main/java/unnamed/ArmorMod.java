package unnamed;

/** The client's armour: its material, and the renderer that draws a piece of it. */
public class ArmorMod {
    /** The material of the client's armour pieces. */
    public static final String armorMaterial = "metro";

    /** The player skin an armour stand-in entity wears under its armour. */
    public static final ResourceLocation defaultTexture = new ResourceLocation("textures/entity/steve.png");

    /** The armour renderer of the item registered under the name: the model of a modelled item, else none. */
    public static ArmorRenderer2 getArmor(String name) {
        return Registry.findItem(name) instanceof ModeledItem item ? item.getModel() : null;
    }
}
