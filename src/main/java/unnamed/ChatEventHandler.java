package unnamed;

import org.lwjglx.input.Keyboard;

public class ChatEventHandler {

    @SubscribeEvent
    public void onGuiOpen(GuiOpenEvent event) {
        // Replace the plain screen with the channel chat GUI
        if(event.screen != null && event.screen.getClass() == EditorScreen.class && !(Minecraft.getInstance()).player.world.isRemote) {
            event.screen = new ChatGui(((EditorScreen)event.screen).title);
        }
    }

    @SubscribeEvent
    public void onMouseWheel(MouseWheelEvent event) {
        // Scroll the active channel using the mouse wheel while the chat is open
        if (Minecraft.getInstance().currentScreen instanceof ChatGui) {
            int scrollDelta = event.dwheel;
            if (scrollDelta != 0) {
                // The wheel delta is clamped to -1..1. Any movement becomes one step before
                // scaling.
                if (scrollDelta > 1) {
                    scrollDelta = 1;
                }
                if (scrollDelta < -1) {
                    scrollDelta = -1;
                }
                // Without key 42 held, one step scrolls 7 lines. With it held, one step scrolls a
                // single line.
                if (!Keyboard.isKeyDown(Keyboard.KEY_LSHIFT)) {
                    scrollDelta *= 7;
                }
                ChatMod.instance.getChatManager().getRenderer(ChatGui.activeChannel).scroll(scrollDelta);
            }
        }
    }

}
