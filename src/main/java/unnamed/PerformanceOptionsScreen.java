/*
 * Shows the performance settings as a two-column grid with a done button. initGui lays out one
 * slider or toggle per performanceOptions entry, chosen by isSlider, with toggles labelled by
 * their option's current text, then adds done with id 200. A click on an enabled option control
 * under id 200 updates that option through GameSettings and refreshes its label. id 200 saves the
 * settings and shows parentScreen. drawScreen draws the title and controls, then passes the
 * buttons to scrollList.
 */
package unnamed;

import unnamed.GameSettings.GameOption;

public class PerformanceOptionsScreen extends PlayerContext {
    public PlayerContext parentScreen;
    public String title;
    public GameSettings options;
    /**
     * Index i is placed at column i % 2 and row i / 2, so these six entries fill three full rows.
     */
    public static GameOption[] performanceOptions = new GameOption[]{GameOption.SMOOTH_FPS, GameOption.SMOOTH_WORLD, GameOption.PRELOADED_CHUNKS, GameOption.CHUNK_UPDATES, GameOption.CHUNK_UPDATES_DYNAMIC, GameOption.LAZY_CHUNK_LOADING};
    public ScrollList scrollList = new ScrollList(this, new ScrollListStyle());

    public PerformanceOptionsScreen(PlayerContext screen, GameSettings options) {
        this.parentScreen = screen;
        this.options = options;
    }

    /**
     * Adds the buttons (and other controls) to the screen in question.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void initGui() {
        this.title = I18n.translate("of.options.performanceTitle");
        // The list is emptied before rebuilding so a repeated initGui does not leave duplicate
        // controls.
        this.buttons.clear();

        for (int i = 0; i < performanceOptions.length; ++i) {
            GameOption gameSetting = performanceOptions[i];
            int x = this.width / 2 - 155 + i % 2 * 160;
            // For example, with a height of 240, index 5 lands in row 2 at y 40 + 42 - 12 = 70.
            int y = this.height / 6 + 21 * (i / 2) - 12;

            if (!gameSetting.isSlider()) {
                this.buttons.add(new OptionToggle(gameSetting.getId(), x, y, gameSetting, this.options.getOptionText(gameSetting)));
            } else {
                this.buttons.add(new OptionSlider(gameSetting.getId(), x, y, gameSetting));
            }
        }

        // Ids under 200 are handled as options in actionPerformed, which is why done takes 200.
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
                // Relabelling looks up GameOption.byId on the button id, which matches only
                // because initGui used each option's getId as the button id.
                button.displayString = this.options.getOptionText(GameOption.byId(button.id));
            }

            if (button.id == 200) {
                // The save happens before switching screens.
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
        this.scrollList.render(mouseX, mouseY, this.buttons);
    }
}
