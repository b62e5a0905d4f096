/*
 * Registers the client's key handlers and dispatches them each client tick. registerKeys builds
 * six AbstractStage handlers, registers each one's KeyBind with KeyRegistry and appends the
 * handler to the static keyBindings list. onClientTick calls start on any handler whose bind
 * reports a press, and stop once the key is no longer physically held.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class KeyBindings {

    /**
     * The list is static and never cleared here, so calling registerKeys twice adds every handler
     * twice.
     */
    public static final List<AbstractStage> keyBindings = new ArrayList<>();


    public KeyBindings registerKeys() {
        this.addBinding( new PdaKeyBinding(new KeyBind("key.pdaOpen", 25, "key.categories.pda")));
        this.addBinding( new PnvKeyBinding(new KeyBind("key.togglePnv", 49, "")));
        this.addBinding( new MapKeyBinding(new KeyBind("key.mapOpen", 50, "key.categories.pda")));
        // The animation bind is the only one set to toggle.
        this.addBinding( new AnimationKeyBinding((new KeyBind("key.animation", 73, "key.categories.guns")).setToggle(true)));
        this.addBinding(new ReloadKeyBinding(new KeyBind("key.reload", 19, "key.categories.guns")));
        this.addBinding(new MeleeKeyBinding(new KeyBind("key.melee", 33, "key.categories.guns")));
        return this;
    }

    private void addBinding(AbstractStage binding) {
        KeyRegistry.register(binding.getOwner());
        keyBindings.add(binding);
    }

    @SubscribeEvent
    public void onClientTick(TickEvents.ClientTickEvent event) {

        for (AbstractStage binding : keyBindings) {
            // The press check comes first. stop runs only when the raw keyboard state, read by the
            // bind's key code, shows the key up.
            if(binding.getOwner().isPressed()) {
                binding.start();
            } else if (!org.lwjglx.input.Keyboard.isKeyDown(binding.getOwner().getKeyCode())) {
                binding.stop();
            }
        }
    }


}
