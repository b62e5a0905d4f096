package unnamed;

import org.lwjglx.input.Mouse;

import unnamed.DisplayContext.Mode;

/**
 * The game's attack button, pressed while no screen is open, fires the held gun through its first-person renderer, or
 * swings the held melee weapon through its animator once the last swing is over. A gun the player's hand takes (another
 * slot or stack held) is equipped through its first-person renderer, with its sound.
 */
public class WeaponInputHandler {
    private ItemStack2 lastHeld;

    @SubscribeEvent
    public void onClientTick(TickEvents.ClientTickEvent event) {
        if (event.phase != TickEvents.TickPhase.START) return;
        EntityPlayer2 player = Minecraft.getInstance().player;
        ItemStack2 held = player == null ? null : player.getHeldItem();
        if (held != null && held != lastHeld && ItemRendererRegistry.getRenderer(held, Mode.EQUIPPED_FIRST_PERSON) instanceof FirstPersonItemRenderer gun) {
            gun.registerItem(held, player, false);
        }
        lastHeld = held;
    }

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
