package unnamed;

/** The game's pause menu is replaced by the client's. */
public class PauseMenuHandler {
    @SubscribeEvent
    public void onGuiOpen(GuiOpenEvent event) {
        if (event.screen instanceof GuiIngameMenu) {
            event.screen = new PauseMenu();
        }
    }
}
