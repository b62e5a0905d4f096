// Stand-in for the game's item renderer in screens (host: Minecraft's RenderItem): an item with a custom renderer for
// the inventory view goes to it; it keeps the stacks it was asked to draw. It is also the renderer of an item entity
// (a stack lying in the world): the stack goes to its item's renderer for the entity view.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ItemRenderer extends EntityRendererBase {
    private static final ItemRenderer INSTANCE = new ItemRenderer();

    public boolean lightingEnabled = true;

    public final List<ItemStack2> drawn = new ArrayList<>();

    public static ItemRenderer getInstance() {
        return INSTANCE;
    }

    public void renderItem(FontRenderer font, TextureManager textures, ItemStack2 stack, float x, float y) {
        drawn.add(stack);
        ItemRendererRegistry.renderItem(stack, DisplayContext.Mode.INVENTORY);
    }

    /** An item entity's stack, drawn by its item's renderer for the entity view. */
    @Override
    public void doRender(EntityPlayer entity, double x, double y, double z, float yaw, float partialTicks) {
        ItemStack2 stack = ((EntityItem) entity).getStack();
        drawn.add(stack);
        ItemRendererRegistry.renderItem(stack, DisplayContext.Mode.ENTITY);
    }

    public void render(EntityPlayer entity, double x, double y, double z, float yaw, float partialTicks) {
        doRender(entity, x, y, z, yaw, partialTicks);
    }

    @Override
    public void doRenderExtras(EntityPlayer entity, double x, double y, double z, float yaw, float partialTicks) {
    }

    @Override
    public ResourceLocation getEntityTexture(EntityPlayer entity) {
        return TextureAtlas.itemsTexture;
    }
}
