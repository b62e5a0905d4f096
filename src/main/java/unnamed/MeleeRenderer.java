package unnamed;

/** The animator of a melee weapon: its model drawn whole, moved by the swing's and the block's tracks. */
public class MeleeRenderer extends HeldItemAnimator {
    public MeleeRenderer(ItemModel model, RenderConfig config) {
        super(model, config);
    }

    @Override
    public void renderHeld(ItemStack2 item) {
        renderModel();
    }

    @Override
    public void renderModel() {
        model.render(RenderManager.getBuffer(false));
        RenderManager.end();
    }
}
