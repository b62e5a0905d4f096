/*
 * start acts when the key is pressed and stop does nothing, so releasing the key has no effect.
 */
package unnamed;

import unnamed.DisplayContext.Mode;

/** On key press, the held gun's first-person renderer strikes with it. */
public class MeleeKeyBinding extends AbstractStage {
    public MeleeKeyBinding(KeyBind binding) {
        super(binding);
    }

    @Override
    public void start() {
        // No player or an open screen leaves held null and skips the strike; only a first-person
        // renderer that is a FirstPersonItemRenderer strikes.
        ItemStack2 held = mc.player == null || mc.currentScreen != null ? null : mc.player.getHeldItem();
        if (held != null && ItemRendererRegistry.getRenderer(held, Mode.EQUIPPED_FIRST_PERSON) instanceof FirstPersonItemRenderer renderer) {
            renderer.tryMelee(held, Mode.EQUIPPED_FIRST_PERSON);
        }
    }

    @Override
    public void stop() {
    }
}
