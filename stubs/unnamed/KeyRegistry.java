// Stand-in for the game's key binding registry (host: Forge/FML): keeps the bindings registered with it.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class KeyRegistry {
    public static final List<KeyBind> keys = new ArrayList<>();

    public static void register(KeyBind key) {
        keys.add(key);
    }

    static {
        cpw.mods.fml.common.FMLCommonHandler.instance().bus().register(new KeyRegistry());
    }

    @SubscribeEvent
    public void onKeyInput(KeyInputEvent event) {
        pressBindings();
    }

    /** A key that goes down is a press of each binding registered for it, whether a screen takes the key or the game. */
    public static void pressBindings() {
        if (org.lwjglx.input.Keyboard.getEventKeyState()) {
            for (KeyBind key : keys) {
                if (key.getKeyCode() == org.lwjglx.input.Keyboard.getEventKey()) {
                    key.press();
                }
            }
        }
    }
}
