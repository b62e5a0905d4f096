/*
 * Shows the detail settings as a two-column grid of option controls with a done button below them.
 * initGui builds one control per detailOptions entry: a slider when the option reports isSlider,
 * otherwise a toggle labelled with the option's current text. It then adds the done button with id
 * 200. actionPerformed updates a clicked option through GameSettings and relabels its button, or
 * saves the settings and returns to parentScreen when id 200 is clicked. drawScreen paints the
 * background, the title and the base-class controls, then hands the same button list to
 * scrollList.
 */
package unnamed;

import unnamed.GameSettings.GameOption;

public class DetailOptionsScreen extends PlayerContext {
    public PlayerContext parentScreen;
    public String title;
    public GameSettings options;
    /**
     * Array order fixes each control's place in the grid: index i goes to column i % 2 and row i /
     * 2. The 17 entries fill 9 rows, and VIGNETTE at index 16 sits alone in the left column of the
     * last row.
     */
    public static GameOption[] detailOptions = new GameOption[]{GameOption.CLOUDS, GameOption.CLOUD_HEIGHT, GameOption.TREES, GameOption.GRASS, GameOption.WATER, GameOption.RAIN, GameOption.SKY, GameOption.STARS, GameOption.SUN_MOON, GameOption.SHOW_CAPES, GameOption.FOG_FANCY, GameOption.FOG_START, GameOption.DEPTH_FOG, GameOption.HELD_ITEM_TOOLTIPS, GameOption.TRANSLUCENT_BLOCKS, GameOption.DROPPED_ITEMS, GameOption.VIGNETTE};
    public ScrollList scrollList = new ScrollList(this, new ScrollListStyle());

    public DetailOptionsScreen(PlayerContext screen, GameSettings gameSettings) {
        this.parentScreen = screen;
        this.options = gameSettings;
    }

    /**
     * Adds the buttons (and other controls) to the screen in question.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void initGui() {
        this.title = I18n.translate("of.options.detailsTitle");
        // Clearing first means a repeated initGui call rebuilds the list instead of stacking
        // duplicate controls.
        this.buttons.clear();

        for (int i = 0; i < detailOptions.length; ++i) {
            GameOption gameSetting = detailOptions[i];
            // For example, a width of 320 gives x 5 for even indexes and x 165 for odd ones. A
            // height of 240 puts row 0 at y 28 and row 1 at y 49.
            int x = this.width / 2 - 155 + i % 2 * 160;
            int y = this.height / 6 + 21 * (i / 2) - 12;

            if (!gameSetting.isSlider()) {
                this.buttons.add(new OptionToggle(gameSetting.getId(), x, y, gameSetting, this.options.getOptionText(gameSetting)));
            } else {
                this.buttons.add(new OptionSlider(gameSetting.getId(), x, y, gameSetting));
            }
        }

        // actionPerformed treats ids under 200 as option controls, so the done button uses id 200
        // and is centred below the grid.
        this.buttons.add(new ClickEvent(200, this.width / 2 - 100, this.height / 6 + 168 + 11, I18n.translate("gui.done")));
    }

    /**
     * Fired when a control is clicked.
     */
    @Override
    public void actionPerformed(ClickEvent button) {
        if (button.enabled) {
            // The new label is looked up with GameOption.byId on the button's id, which relies on
            // initGui having given each control its option's id.
            if (button.id < 200 && button instanceof GuiButton) {
                this.options.setOptionValue(((GuiButton) button).getOption(), 1);
                button.displayString = this.options.getOptionText(GameOption.byId(button.id));
            }

            if (button.id == 200) {
                // Settings are written out before the parent screen is shown, so leaving through
                // done keeps the changes.
                this.minecraft.gameSettings.save();
                this.minecraft.displayScreen(this.parentScreen);
            }
        }
    }

    /**
     * Draws the screen and all the components in it.
     */
    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.drawBackground();
        drawCenteredString(this.font, this.title, this.width / 2, 15.0F, 16777215);
        super.drawScreen(mouseX, mouseY, partialTicks);
        // scrollList runs after the base draw and receives the same button list that initGui
        // filled.
        this.scrollList.render(mouseX, mouseY, this.buttons);
    }
}
