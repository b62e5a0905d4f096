package unnamed;

/**
 * The player's PDA: its tabs (friends, faction, factions) over the tab screen open in it (openScreen lays that screen out
 * at the PDA's size and hands it the PDA's drawing and input), and a message shown over both that takes every click while it is open.
 */
public class PdaScreen extends TabbedScreen implements ClanScreen, ScreenListener {
    private PopupDialog popup;
    private String profile;

    public PlayerContext getContent() {
        return overlay;
    }

    @Override
    public void init() {
        super.init();
        for (int tab = 0; tab < TABS.length; tab++) {
            buttons.add(new PdaTabButton(tab, HudScale.scaleX(158 + 210 * tab), HudScale.scaleY(10), HudScale.scale(200), HudScale.scale(39), TABS[tab], ColorPalette.NEUTRAL, ColorPalette.TEXT, ColorPalette.NEUTRAL_HOVER, HudScale.scale(10), textures.getTextureId(TAB_ICONS[tab])));
        }
        if (popup != null) {
            popup.init();
        }
    }

    /** The PDA's tabs: the friends, the player's faction and the list of factions. */
    private static final String[] TABS = {"Друзья", "Фракция", "Список фракций"};
    private static final String[] TAB_ICONS = {TexturePaths.friendsIcon, TexturePaths.fractionsIcon, TexturePaths.fractionsIcon};

    /** A tab opens its screen in the PDA. */
    @Override
    public void onClick(ClickEvent button) {
        if (button.id == 0) {
            openScreen(new FriendsScreen(scale, this));
        } else if (button.id == 1) {
            openScreen(new FractionScreen(this));
        } else if (button.id == 2) {
            openScreen(new FactionListScreen(this));
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        drawTabs(mouseX, mouseY, partialTicks);
        renderOverlay(mouseX, mouseY, partialTicks);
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

    /** The player whose profile the PDA shows: the profile opens in the PDA. */
    public void loadProfile(String name) {
        profile = name;
        openScreen(new ProfileScreen(name));
    }

    public String getProfile() {
        return profile;
    }
}
