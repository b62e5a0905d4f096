/*
 * Shows the quality settings as a two-column grid of sliders and toggles with a done button of id
 * 200, built the same way as the other option screens. After an enabled click has been handled, it
 * computes a ScaledResolution from the display size and calls resize with it, except when the
 * button id equals AA_LEVEL's ordinal. Option controls under id 200 are updated through
 * GameSettings and relabelled. Done saves the settings and shows parentScreen. drawScreen draws
 * the title and controls, then hands the buttons to scrollList.
 */
package unnamed;

import unnamed.GameSettings.GameOption;

public class QualityOptionsScreen extends PlayerContext {
    public PlayerContext parentScreen;
    public String title;
    public GameSettings options;
    /**
     * Index i goes to column i % 2 and row i / 2; the 15 entries fill 8 rows, and CUSTOM_SKY sits
     * alone in the last one.
     */
    public static GameOption[] qualityOptions = new GameOption[]{GameOption.MIPMAP_LEVELS, GameOption.MIPMAP_TYPE, GameOption.ANISOTROPIC_FILTERING, GameOption.AA_LEVEL, GameOption.CLEAR_WATER, GameOption.RANDOM_MOBS, GameOption.BETTER_GRASS, GameOption.BETTER_SNOW, GameOption.CUSTOM_FONTS, GameOption.CUSTOM_COLORS, GameOption.SWAMP_COLORS, GameOption.SMOOTH_BIOMES, GameOption.CONNECTED_TEXTURES, GameOption.NATURAL_TEXTURES, GameOption.CUSTOM_SKY};
    public ScrollList scrollList = new ScrollList(this, new ScrollListStyle());

    public QualityOptionsScreen(PlayerContext screen, GameSettings options) {
        this.parentScreen = screen;
        this.options = options;
    }

    /**
     * Adds the buttons (and other controls) to the screen in question.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void initGui() {
        this.title = I18n.translate("of.options.qualityTitle");
        this.buttons.clear();

        for (int i = 0; i < qualityOptions.length; ++i) {
            GameOption gameSetting = qualityOptions[i];
            int x = this.width / 2 - 155 + i % 2 * 160;
            // For example, with a height of 240, index 14 is in row 7 at y 40 + 147 - 12 = 175,
            // just above the done button at 219.
            int y = this.height / 6 + 21 * (i / 2) - 12;

            if (!gameSetting.isSlider()) {
                this.buttons.add(new OptionToggle(gameSetting.getId(), x, y, gameSetting, this.options.getOptionText(gameSetting)));
            } else {
                this.buttons.add(new OptionSlider(gameSetting.getId(), x, y, gameSetting));
            }
        }

        this.buttons.add(new ClickEvent(200, this.width / 2 - 100, this.height / 6 + 168 + 11, I18n.translate("gui.done")));
    }

    /**
     * Fired when a control is clicked.
     */
    @Override
    public void actionPerformed(ClickEvent button) {
        if (button.enabled) {
            if (button.id < 200 && button instanceof GuiButton) {
                this.options.setOptionValue(((GuiButton) button).getOption(), 1);
                // The label lookup goes through GameOption.byId on the button id, which initGui
                // set from the option's getId.
                button.displayString = this.options.getOptionText(GameOption.byId(button.id));
            }

            if (button.id == 200) {
                this.minecraft.gameSettings.save();
                this.minecraft.displayScreen(this.parentScreen);
            }

            // The test compares the button id with AA_LEVEL's ordinal, not its getId. It runs
            // after the other branches, so a click on done also reaches the resize, after
            // displayScreen has been called.
            if (button.id != GameOption.AA_LEVEL.ordinal()) {
                // The scaled size is computed from the current display width and height, and is
                // passed to resize as this screen's new size.
                ScaledResolution scaledResolution = new ScaledResolution(this.minecraft, this.minecraft.displayWidth, this.minecraft.displayHeight);
                resize(this.minecraft, scaledResolution.getScaledWidth(), scaledResolution.getScaledHeight());
            }
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.drawBackground();
        drawCenteredString(this.font, this.title, this.width / 2, 15.0F, 16777215);
        super.drawScreen(mouseX, mouseY, partialTicks);
        this.scrollList.render(mouseX, mouseY, this.buttons);
    }
}
