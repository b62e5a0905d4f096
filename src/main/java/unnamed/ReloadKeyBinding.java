package unnamed;

import unnamed.DisplayContext.Mode;

/** On key press, the held gun's first-person renderer reloads it: the rounds in its magazine out, a full one in. */
public class ReloadKeyBinding extends AbstractStage {
    public ReloadKeyBinding(KeyBind binding) {
        super(binding);
    }

    @Override
    public void start() {
        ItemStack2 held = mc.player == null || mc.currentScreen != null ? null : mc.player.getHeldItem();
        if (held != null && held.getItem() instanceof ModelLoader2 gun && ItemRendererRegistry.getRenderer(held, Mode.EQUIPPED_FIRST_PERSON) instanceof FirstPersonItemRenderer renderer) {
            renderer.startAction(held, ReloadPhase.RELOAD, gun.getMagazineAmmo(held), gun.getReserveAmmo(held));
        }
    }

    @Override
    public void stop() {
    }
}
