package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public class MessageScreen extends PlayerContext {
    public PlayerContext parentScreen;
    public String title;
    public String message;
    public List lines = Lists.newArrayList();
    public String doneText;
    /**
     * This field is decremented on every updateScreen even if setCountdown was never called, so it
     * can go negative. Buttons come back only on the step that lands exactly on 0.
     */
    public int countdown;

    public MessageScreen(PlayerContext parentScreen, String title, String message) {
        this.parentScreen = parentScreen;
        this.title = title;
        this.message = message;
        this.doneText = I18n.translate("gui.done");
    }

    /**
     * Adds the buttons (and other controls) to the screen in question.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void initGui() {
        this.buttons.add(new GuiButton(0, this.width / 2 - 74, this.height / 6 + 96, this.doneText));
        // Clearing and re-splitting makes a resize rewrap the message; for example, a width of 300
        // wraps at 250.
        this.lines.clear();
        this.lines.addAll(this.font.splitLines(this.message, this.width - 50));
    }

    /**
     * Fired when a control is clicked.
     */
    @Override
    public void actionPerformed(ClickEvent button) {
        minecraft.displayScreen(this.parentScreen);
    }

    /**
     * Draws the screen and all the components in it.
     */
    @Override
    public void drawScreen(int x, int y, float renderPartialTicks) {
        this.drawBackground();
        drawCenteredString(this.font, this.title, this.width / 2, 70.0F, 16777215);
        // Message lines start 20 below the title's y of 70 and advance by the font's lineHeight.
        int yOff = 90;

        for (String line : (List<String>) this.lines) {
            drawCenteredString(this.font, line, this.width / 2, yOff, 16777215);
            yOff += this.font.lineHeight;
        }

        super.drawScreen(x, y, renderPartialTicks);
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;

        // Only buttons already in the list are disabled, so buttons added by a later initGui are
        // left out.
        for (ClickEvent button : this.buttons) {
            button.enabled = false;
        }
    }

    @Override
    public void updateScreen() {
        super.updateScreen();
        --this.countdown;

        // For example, setCountdown(3) re-enables the buttons on the third updateScreen that
        // follows.
        if (this.countdown == 0) {
            for (ClickEvent button : this.buttons) {
                button.enabled = true;
            }
        }
    }
}
