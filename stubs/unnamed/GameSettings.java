// Stand-in for the game's settings (host: Minecraft).
package unnamed;

public class GameSettings {
    /** Smooth lighting: 0 off, 1 minimum, 2 maximum. */
    public int ambientOcclusion = 2;
    /** The options the settings screens show: a slider runs from its least to its greatest value, a button steps through its values and wraps. */
    public enum GameOption {
        AA_LEVEL(false, 0, 16), ADVANCED_OPENGL(false, 0, 2), AMBIENT_OCCLUSION(false, 0, 2), ANISOTROPIC_FILTERING(false, 1, 16),
        AO_LEVEL(true, 0, 1), BETTER_GRASS(false, 0, 2), BETTER_SNOW(false, 0, 1), BLOOM(false, 0, 1), CHUNK_LOADING(false, 0, 2),
        CHUNK_UPDATES(false, 1, 5), CHUNK_UPDATES_DYNAMIC(false, 0, 1), CLEAR_WATER(false, 0, 1), CLOUDS(false, 0, 3),
        CLOUD_HEIGHT(true, 0, 1), CONNECTED_TEXTURES(false, 0, 2), CUSTOM_COLORS(false, 0, 1), CUSTOM_FONTS(false, 0, 1),
        CUSTOM_SKY(false, 0, 1), DEPTH_FOG(false, 0, 1), DROPPED_ITEMS(false, 0, 2), EMISSION_MAPPING(false, 0, 1),
        FOG_FANCY(false, 0, 3), FOG_START(false, 0, 1), FXAA(false, 0, 1), GRAPHICS(false, 0, 1), GRASS(false, 0, 2),
        HELD_ITEM_TOOLTIPS(false, 0, 1), LAZY_CHUNK_LOADING(false, 0, 1), LIGHTING(false, 0, 1), LIGHTING_DEFERRED_DISTANCE(true, 0, 128),
        LIGHTING_FORWARD_DISTANCE(true, 0, 32), METALLIC_MAPPING(false, 0, 1), MIPMAP_LEVELS(false, 0, 6), MIPMAP_TYPE(false, 0, 3),
        NATURAL_TEXTURES(false, 0, 1), NORMAL_MAPPING(false, 0, 1), OCCLUSION_CULLING(false, 0, 1), PARTICLES(false, 0, 2),
        PRELOADED_CHUNKS(false, 0, 8), RAIN(false, 0, 3), RANDOM_MOBS(false, 0, 1), ROUGHNESS_MAPPING(false, 0, 1), SHOW_CAPES(false, 0, 1),
        SKY(false, 0, 1), SMOOTH_BIOMES(false, 0, 1), SMOOTH_FPS(false, 0, 1), SMOOTH_WORLD(false, 0, 1), STARS(false, 0, 1),
        SUN_MOON(false, 0, 1), SWAMP_COLORS(false, 0, 1), TRANSLUCENT_BLOCKS(false, 0, 2), TREES(false, 0, 2), VIGNETTE(false, 0, 2),
        WATER(false, 0, 3);

        private final boolean slider;
        private final float min, max;

        GameOption(boolean slider, float min, float max) {
            this.slider = slider;
            this.min = min;
            this.max = max;
        }

        public boolean isSlider() {
            return slider;
        }

        public int getId() {
            return ordinal();
        }

        public static GameOption byId(int id) {
            return values()[id];
        }

        public String getTranslationKey() {
            return "options." + name().toLowerCase();
        }

        /** The value as a part of the option's range, 0 to 1. */
        public float normalize(float value) {
            return Math.max(0.0F, Math.min(1.0F, (value - min) / (max - min)));
        }

        public float denormalize(float part) {
            return min + (max - min) * Math.max(0.0F, Math.min(1.0F, part));
        }
    }

    /** Each option's value; an option not set has its least value. */
    public final java.util.Map<GameOption, Float> optionValues = new java.util.EnumMap<>(GameOption.class);

    /** How many times the settings were saved. */
    public int saves;

    public float getOptionValue(GameOption option) {
        return optionValues.getOrDefault(option, option.min);
    }

    public void setOptionValue(GameOption option, float value) {
        optionValues.put(option, value);
    }

    /** A button's option steps on by the given count, back to its least value past its greatest. */
    public void setOptionValue(GameOption option, int steps) {
        float value = getOptionValue(option) + steps;
        optionValues.put(option, value > option.max ? option.min : value);
    }

    public String getDisplayText(GameOption option, float value) {
        return I18n.translate(option.getTranslationKey()) + ": " + (value == (int) value ? String.valueOf((int) value) : String.valueOf(value));
    }

    public String getOptionText(GameOption option) {
        return getDisplayText(option, getOptionValue(option));
    }

    public void save() {
        saves++;
    }

    /** 0 is the first-person view; 1 and 2 are the third-person views. */
    public int thirdPersonView;

    /** Whether hidden entities are culled. */
    public boolean enableCulling = true;

    public int renderDistance = 8;

    public boolean grayscale;

    /** Whether the map shows the outposts' marks. */
    public boolean showOutpostMarks = true;

    /** The field of view, in degrees. */
    public float fov = 70.0F;

    /** The mouse sensitivity, 0 to 1. */
    public float sensitivity = 0.5F;

    public KeyBind keyBindInventory = new KeyBind("key.inventory", 18, "key.categories.inventory");

    /** The chat key (T), and the command key ('/'), which opens the chat with "/" typed. */
    public KeyBind keyBindChat = new KeyBind("key.chat", 20, "key.categories.multiplayer");
    public KeyBind keyBindCommand = new KeyBind("key.command", 53, "key.categories.multiplayer");

    /** The attack button: a mouse button's key code is the button less 100 (the left button, -100). */
    public KeyBind keyBindAttack = new KeyBind("key.attack", -100, "key.categories.gameplay");

    /** The movement keys: W, A, S, D and space. */
    public KeyBind keyBindForward = new KeyBind("key.forward", 17, "key.categories.movement");
    public KeyBind keyBindLeft = new KeyBind("key.left", 30, "key.categories.movement");
    public KeyBind keyBindBack = new KeyBind("key.back", 31, "key.categories.movement");
    public KeyBind keyBindRight = new KeyBind("key.right", 32, "key.categories.movement");
    public KeyBind keyBindJump = new KeyBind("key.jump", 57, "key.categories.movement");

    /** The HUD hidden (F1). */
    public boolean hideGUI;

    public boolean fancyGraphics = true;

    public boolean isFancy() {
        return fancyGraphics;
    }

    /** The debug line over the HUD. */
    public boolean debugOverlayEnabled;

    /** The safe zone's player limit: above it, the HUD says how many players it hides. */
    public boolean saveZoneLimiterEnabled;

    public int saveZonePlayerLimit = 100;

    public boolean leftHanded;

    public boolean viewBobbing = true;

    /** Which marks the map shows. */
    public boolean showCaravanMarks = true;

    public boolean showDungeonMarks = true;

    public boolean showQuestMarks = true;

    public boolean showTransitMarks = true;

    /** Each sound category's volume, 0 to 1; a category not set is at full volume. */
    public final java.util.Map<SoundCategory, Float> volumes = new java.util.EnumMap<>(SoundCategory.class);

    public float getVolume(SoundCategory category) {
        return volumes.getOrDefault(category, 1.0F);
    }

    public void setVolume(SoundCategory category, float volume) {
        volumes.put(category, volume);
    }
}
