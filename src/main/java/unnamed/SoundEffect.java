package unnamed;

/** The client's own sounds. */
public enum SoundEffect {
    BUTTON_CLICK,
    BUTTON_HOVER,
    CANCELED,
    FOOD_USE,
    HEADSHOT,
    HIT,
    HIT_KNIFE,
    INVENTORY_ITEM_PICK,
    INVENTORY_ITEM_PUT,
    INV_ARMOR_PUT_ON,
    KILL,
    KNIFE_SWING,
    MAP_CLOSE,
    MAP_OPEN,
    PNV_OFF,
    PNV_ON,
    /** An item picked up from the ground. */
    PICK_UP_ITEM,
    /** A gun's scope raised and lowered. */
    SCOPE_IN,
    SCOPE_OUT,
    /** A gun drawn. */
    WEAPON_EQUIP,
    /** An attachment put on or taken off a gun. */
    ATTACHMENT_CLICK
}
