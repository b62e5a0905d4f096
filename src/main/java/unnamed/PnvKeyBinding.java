/*
 * Toggles NightVision when its key fires, only while no screen is open and a player exists.
 * Turning it on needs a NightVisionItem in inventory slot 39 and plays PNV_ON. Turning it off
 * plays PNV_OFF.
 */
package unnamed;

public class PnvKeyBinding extends AbstractStage {

    private boolean consumed = false;
    private boolean released = true;

    public PnvKeyBinding(KeyBind binding) {
        super(binding);
    }

    @Override
    public void start() {
        if (mc.currentScreen == null && !consumed && mc.player != null) {
            // The state flips first. If it just turned on without the item in slot 39, it is
            // switched back off and the method returns with no sound.
            NightVision.setEnabled(!NightVision.isEnabled());
            if (NightVision.isEnabled()) {
                ItemStack2 stack = mc.player.inventory.getStackInSlot(39);
                if (stack != null && stack.getItem() instanceof NightVisionItem) {
                    SoundPlayer.play(SoundEffect.PNV_ON);
                } else {
                    NightVision.setEnabled(false);
                    return;
                }
            }

            // Getting here with vision disabled means this press turned it off.
            if (!NightVision.isEnabled()) {
                SoundPlayer.play(SoundEffect.PNV_OFF);
            }

        }
    }

    @Override
    public void stop() {
        if (!released) {
            consumed = false;
            released = true;
        }
    }
}
