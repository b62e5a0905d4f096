/*
 * Opens an AnimationScreen for the item the local player is holding when the bound key fires,
 * choosing how to fetch that item's renderer from the item's type. start acts only while no screen
 * is open, the consumed flag is clear and a player exists. stop clears the press flags once the
 * key is up, and KeyBindings calls both methods every client tick.
 */
package unnamed;

public class AnimationKeyBinding extends AbstractStage {
    private boolean consumed = false;
    private boolean released = true;
    private final Minecraft client = Minecraft.getInstance();

    public AnimationKeyBinding(KeyBind binding) {
        super(binding);
    }

    @Override
    public void start() {
        EntityPlayer2 player = client.player;
        if (client.currentScreen == null && !consumed && player != null) {
            // The player's status must also be ready; otherwise the press is ignored without
            // opening anything.
            if (!client.player.status.ready) return;
            ItemStack2 heldItem = player.getHeldItem();
            if (heldItem != null) {
                // ModelLoader2 and RenderConfig items take the equipped first-person renderer,
                // cast straight to the renderer class each expects. Any other item takes the
                // first-person map renderer and opens the screen only if that renderer is an
                // AnimationHolder, so such items otherwise open nothing.
                if (heldItem.getItem() instanceof ModelLoader2) {
                    FirstPersonItemRenderer bakedModel = (FirstPersonItemRenderer) ItemRendererRegistry.getRenderer(heldItem, DisplayContext.Mode.EQUIPPED_FIRST_PERSON);
                    this.client.displayScreen(new AnimationScreen(bakedModel));
                } else if (heldItem.getItem() instanceof RenderConfig) {
                    HeldItemAnimator bakedModel = (HeldItemAnimator) ItemRendererRegistry.getRenderer(heldItem, DisplayContext.Mode.EQUIPPED_FIRST_PERSON);
                    this.client.displayScreen(new AnimationScreen(bakedModel));
                } else {
                    DisplayContext bakedModel = ItemRendererRegistry.getRenderer(heldItem, DisplayContext.Mode.FIRST_PERSON_MAP);
                    if (bakedModel instanceof AnimationHolder) {
                        this.client.displayScreen(new AnimationScreen((AnimationHolder) bakedModel));
                    }
                }
            }
        }
    }

    @Override
    public void stop() {
        // The flags are reset only when released is false; while it is true, stop changes nothing.
        if (!released) {
            consumed = false;
            released = true;
        }
    }

}
