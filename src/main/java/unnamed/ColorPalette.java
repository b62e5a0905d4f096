/*
 * Gathers the client's colours as plain RGB ints without an alpha byte, grouped by the screen that
 * uses them, with many groups sharing values. Three helpers build on them: rarityColor picks a
 * colour from an item's LootRarity, shade halves every channel, and getBackgroundColor chains the
 * two so an item's slot background is a darker copy of its rarity colour.
 */
package unnamed;

/** The client's interface colours, as 0xRRGGBB. */
public class ColorPalette {
    public static final int BACKGROUND = 0x1B1B1B;

    public static final int ACCENT = 0xE8C36A;

    public static final int PANEL_BORDER = 0x3C3C3C;

    public static final int PANEL_BACKGROUND = 0x1E1E1E;

    public static final int SECTION_BACKGROUND = 0x2A2A2A;

    public static final int SLOT_BACKGROUND = 0x141414;

    /**
     * BORDER, PANEL_BORDER and OUTLINE are all 0x3C3C3C, as are BUTTON_FILL, NEUTRAL and
     * SECTOR_HOVER; they are separate constants, so changing one leaves the others as they are.
     */
    public static final int BORDER = 0x3C3C3C;

    public static final int HIGHLIGHT = 0xFFFFFF;

    public static final int TEXT_OUTLINE = 0x000000;

    public static final int POSITIVE = 0x6CC24A;

    public static final int NEGATIVE = 0xD9534F;

    public static final int SHORTAGE = 0xE0A030;

    /**
     * ERROR, NEGATIVE, DANGER, CLOSE_BUTTON and the red buttons all hold 0xD9534F; DANGER_HOVER is
     * the lighter 0xE57773.
     */
    public static final int ERROR = 0xD9534F;

    public static final int CONFIRM = 0x6CC24A;

    public static final int PRIMARY = 0xF18945;

    public static final int PANEL = 0x2A2A2A;

    public static final int OUTLINE = 0x3C3C3C;

    public static final int SHADOW = 0x000000;

    /** The colour of an item's rarity; an item without one is common. */
    public static int rarityColor(ItemBase item) {
        // Only a MetroItem carries a rarity; every other ItemBase is treated as COMMON, which
        // takes the default branch below.
        LootRarity rarity = item instanceof MetroItem metroItem ? metroItem.getRarity() : LootRarity.COMMON;
        switch (rarity) {
            case UNCOMMON: return 0x6CC24A;
            case RARE: return 0x4A90E2;
            case EPIC: return 0xA35FE0;
            case SPECIAL: return 0xF18945;
            case LEGENDARY: return 0xFFD700;
            // COMMON and any rarity without its own case land here, giving 0xB0B0B0.
            default: return 0xB0B0B0;
        }
    }

    /** The colour at half its brightness. */
    public static int shade(int color) {
        // Shifting the whole int halves each channel but drags red's low bit into green's top bit
        // and green's low bit into blue's; the mask clears those bits. Example: 0xE8C36A >> 1 is
        // 0x7461B5, and masking gives 0x746135, which is 0xE8, 0xC3 and 0x6A each halved.
        return (color >> 1) & 0x7F7F7F;
    }

    /** The map's buttons. */
    public static final int BUTTON_FILL = 0x3C3C3C;
    public static final int BUTTON_EDGE = 0x2A2A2A;
    public static final int BUTTON_TEXT = 0xFFFFFF;
    public static final int CLOSE_BUTTON = 0xD9534F;
    public static final int CLOSE_BUTTON_EDGE = 0x8B2E2B;
    public static final int TOOLTIP = 0x141414;

    /** The map's factions, and their text. */
    public static final int POLIS_COLOR = 0x4A90E2;
    public static final int REICH_COLOR = 0x5A5A5A;
    public static final int RED_LINE_COLOR = 0xC0392B;
    public static final int BANDITS_COLOR = 0x8E6E3C;
    public static final int HANZA_COLOR = 0xE8C36A;
    public static final int UNKNOWN_COLOR = 0x7F7F7F;
    public static final int INDEPENDENT_COLOR = 0x6CC24A;
    public static final int DESTROYED_COLOR = 0x2B2B2B;
    public static final int POLIS_TEXT_COLOR = 0xFFFFFF;
    public static final int REICH_TEXT_COLOR = 0xFFFFFF;
    public static final int RED_LINE_TEXT_COLOR = 0xFFFFFF;
    public static final int BANDITS_TEXT_COLOR = 0xFFFFFF;
    /**
     * Text on the HANZA and INDEPENDENT fills uses the dark 0x1B1B1B of BACKGROUND, while the
     * other factions' text is white or grey.
     */
    public static final int HANZA_TEXT_COLOR = 0x1B1B1B;
    public static final int UNKNOWN_TEXT_COLOR = 0xFFFFFF;
    public static final int INDEPENDENT_TEXT_COLOR = 0x1B1B1B;
    public static final int DESTROYED_TEXT_COLOR = 0xB0B0B0;

    /** The map's station waypoints. */
    public static final int HOVER_OUTER = 0xFFFFFF;
    public static final int HOVER_INNER = 0xE8C36A;
    public static final int RING_BASE = 0x1E1E1E;
    public static final int RING_ALT = 0x7F7F7F;
    public static final int TOOLTIP_BACKGROUND = 0x141414;
    public static final int TEXT_ALT = 0xB0B0B0;

    /** The screens' panels, headers, text and buttons. */
    public static final int PANEL_DARK = 0x161616;

    public static final int FILL = 0x202020;

    public static final int HEADER = 0x303030;

    public static final int HEADER_BAR = 0xE8C36A;

    public static final int OVERLAY = 0x000000;


    /** The HUD's bars, texts and notices. */
    public static final int barBackground = 0x1B1B1B;

    public static final int barFill = 0xC04040;

    public static final int textColor = 0xFFFFFF;

    public static final int shadowColor = 0x000000;

    public static final int killedColor = 0x2A2A2A;

    public static final int killedAccent = 0xFF3030;

    public static final int hintColor = 0xB0B0B0;

    public static final int panelAccent = 0xE8C36A;

    public static final int moneyAccent = 0x6CC24A;

    public static final int clanColor = 0xAC9C7C;

    public static final int clanAccent = 0xE8C36A;

    public static final int experienceColor = 0x4A90E2;

    public static final int experienceAccent = 0x9CC8FF;

    public static final int ringBackground = 0x1B1B1B;

    public static final int ringProgress = 0xE8C36A;

    public static final int panelColor = 0x1E1E1E;

    public static final int borderColor = 0x84FF79;

    public static final int warningColor = 0xFF3030;

    public static final int warningBorder = 0xC04040;

    /**
     * WARNING reuses SHORTAGE's 0xE0A030, which is also slotColor's middle band.
     */
    public static final int WARNING = 0xE0A030;
    /** The friend notices' accent. */
    public static final int FRIEND = 0x6AC36A;

    public static final int TEXT = 0xFFFFFF;

    public static final int BUTTON_PRESSED = 0xB0B0B0;

    public static final int BUTTON_RED = 0xD9534F;

    public static final int BUTTON_RED_PRESSED = 0x8B2E2B;

    public static final int POPUP_BUTTON = 0xD9534F;

    /**
     * ACCENT_HOVER 0xF0D490 is a lighter form of ACCENT's 0xE8C36A.
     */
    public static final int ACCENT_HOVER = 0xF0D490;

    public static final int NEUTRAL = 0x3C3C3C;

    public static final int NEUTRAL_HOVER = 0x505050;

    public static final int DANGER = 0xD9534F;

    public static final int DANGER_HOVER = 0xE57773;

    /** The quick-use menu. */
    public static final int SECTOR_FILL = 0x1E1E1E;

    public static final int SECTOR_HOVER = 0x3C3C3C;

    public static final int FOREGROUND = 0xFFFFFF;

    /**
     * WARNING_FILL and REMOVE_FILL share 0x5A1E1E.
     */
    public static final int WARNING_FILL = 0x5A1E1E;

    public static final int RING_BORDER = 0xE8C36A;

    public static final int CHARGE = 0x4A90E2;

    public static final int POPUP = 0xE8C36A;

    /** The compass's capture bars, one colour a bar from the first. */
    public static int slotColor(int bar) {
        // Bands by bar number: 2 or less, including zero and negatives, gives 0xFF3030; 3 and 4
        // give 0xE0A030; 5 and above give 0x84FF79. For example, bar 4 fails the first test and
        // passes the second, so it gets 0xE0A030.
        return bar <= 2 ? 0xFF3030 : bar <= 4 ? 0xE0A030 : 0x84FF79;
    }

    /** The weapon preview and attachment screens. */
    public static final int TEXT_PRIMARY = 0xFFFFFF;

    public static final int DARK_FILL = 0x141414;

    public static final int CLOSE_FILL = 0xD9534F;

    public static final int CLOSE_TEXT = 0xD9534F;

    public static final int DEMO_TEXT = 0xE8C36A;

    public static final int DEMO_OUTLINE = 0x000000;

    public static final int ALERT = 0xFF3030;

    public static final int REMOVE_FILL = 0x5A1E1E;

    public static final int REMOVE_ACCENT = 0xD9534F;

    /** An item's background: its rarity's colour at half brightness. */
    public static int getBackgroundColor(ItemBase item) {
        // Common items get shade(0xB0B0B0) = 0x585858, and a LEGENDARY 0xFFD700 becomes 0x7F6B00.
        return shade(rarityColor(item));
    }
}
