package unnamed;

/**
 * The player's PDA: its tab strip over the tab screen open in it (openScreen lays that screen out at the PDA's size and
 * hands it the PDA's drawing and input), and a message shown over both that takes every click while it is open.
 */
public class PdaScreen extends TabbedScreen implements ClanScreen, ScreenListener {
    private PlayerContext content;
    private PopupDialog popup;
    private String profile;

    @Override
    public void openScreen(PlayerContext screen) {
        content = screen;
        if (screen != null) {
            screen.setWorldAndResolution(minecraft, width, height);
        }
    }

    public PlayerContext getContent() {
        return content;
    }

    @Override
    public void init() {
        super.init();
        if (content != null) {
            content.setWorldAndResolution(minecraft, width, height);
        }
        if (popup != null) {
            popup.init();
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        drawTabs(mouseX, mouseY, partialTicks);
        if (content != null) {
            content.drawScreen(mouseX, mouseY, partialTicks);
        }
        drawControls(mouseX, mouseY, partialTicks);
        if (popup != null) {
            popup.draw(mouseX, mouseY, partialTicks);
        }
    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        if (popup != null) {
            popup.mouseClicked(mouseX, mouseY, mouseButton);
            return;
        }
        super.mouseClicked(mouseX, mouseY, mouseButton);
        if (content != null) {
            content.mouseClicked(mouseX, mouseY, mouseButton);
        }
    }

    @Override
    public void mouseReleased(int mouseX, int mouseY, int state) {
        super.mouseReleased(mouseX, mouseY, state);
        if (content != null) {
            content.mouseReleased(mouseX, mouseY, state);
        }
    }

    @Override
    public void updateScreen() {
        if (content != null) {
            content.updateScreen();
        }
    }

    /** The message is shown over the PDA until its button is pressed. */
    public void showPopup(PopupDialog popup) {
        this.popup = popup;
    }

    public PopupDialog getPopup() {
        return popup;
    }

    @Override
    public void onOpen(ClickEvent event) {
        popup = null;
    }

    @Override
    public void onClose(PopupDialog dialog) {
        popup = dialog;
    }

    /** The player whose profile the PDA shows. */
    public void loadProfile(String name) {
        profile = name;
    }

    public String getProfile() {
        return profile;
    }
}
