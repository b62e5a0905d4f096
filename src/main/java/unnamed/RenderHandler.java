package unnamed;

import org.lwjglx.input.Mouse;

/** A right click with the light placer in hand edits the light of the block aimed at. */
public class RenderHandler {
    @SubscribeEvent
    public void onMouseInput(MouseInputEvent event) {
        EntityPlayer2 player = Minecraft.getInstance().player;
        if (Mouse.getEventButton() == 1 && Mouse.getEventButtonState() && player != null && player.getHeldItem() != null
                && player.getHeldItem().getItem() == ItemHolder.lightPlacer) {
            LightInteractionHelper.handleLightRightClick();
        }
    }
}
