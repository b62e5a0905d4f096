package unnamed;

import org.lwjglx.input.Mouse;

import unnamed.DisplayContext.Mode;

/**
 * The game's attack button, pressed while no screen is open, fires the held gun through its first-person renderer, or
 * swings the held melee weapon through its animator once the last swing is over.
 */
public class WeaponInputHandler {
    @SubscribeEvent
    public void onMouseInput(MouseInputEvent event) {
        Minecraft game = Minecraft.getInstance();
        if (game.currentScreen != null || game.player == null || game.player.getHeldItem() == null || !Mouse.getEventButtonState()
                || Mouse.getEventButton() - 100 != game.gameSettings.keyBindAttack.getKeyCode()) {
            return;
        }
        ItemStack2 held = game.player.getHeldItem();
        DisplayContext renderer = ItemRendererRegistry.getRenderer(held, Mode.EQUIPPED_FIRST_PERSON);
        if (renderer instanceof FirstPersonItemRenderer gun) {
            gun.tryShoot(held, Mode.EQUIPPED_FIRST_PERSON);
        } else if (renderer instanceof HeldItemAnimator melee && melee.isReadyToSwing()) {
            melee.startSwing();
        }
    }
}
