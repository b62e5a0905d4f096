package unnamed;

/** The paths of the client's item icons, by the item's name. */
public class TextureRegistry {
    private static final String ICONS = "./resources/assets/metro/textures/gui/icons/items/";

    public static String gunItemIcon(ItemStack2 stack) {
        return ICONS + "guns/" + stack.getItem().getName() + ".png";
    }

    /** The gun icon of the other set: the side view. */
    public static String gunItemIconAlt(ItemStack2 stack) {
        return ICONS + "guns/" + stack.getItem().getName() + "_side.png";
    }

    public static String armorItemIcon(ItemStack2 stack) {
        return ICONS + "armor/" + stack.getItem().getName() + ".png";
    }

    public static String attachmentItemIcon(ItemStack2 stack) {
        return ICONS + "attachments/" + stack.getItem().getName() + ".png";
    }
}
