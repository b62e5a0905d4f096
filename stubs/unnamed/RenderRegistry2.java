// Stand-in for the game's renderer registry (host: Minecraft/Forge): the entity renderers by class, the game's own item
// entity renderer among them.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class RenderRegistry2 {
    public static final Map<Class<?>, EntityRendererBase> ENTITY_RENDERERS = new HashMap<>(Map.of(EntityItem.class, ItemRenderer.getInstance()));

    public static void register(Class<? extends EntityPlayer> type, EntityRendererBase renderer) {
        ENTITY_RENDERERS.put(type, renderer);
    }

    /** Renders the entity at its position with the renderer of its class or nearest superclass, then its second pass. */
    public static void render(EntityPlayer entity, float partialTicks) {
        RenderRegistry3.instance.renderEntity(entity, entity.posX, entity.posY, entity.posZ, 0.0F, partialTicks);
    }

    private static final RenderRegistry2 INSTANCE = new RenderRegistry2();

    public static RenderRegistry2 getInstance() {
        return INSTANCE;
    }

    /** Draws the block in the world with the block handler of its render type; false when none is registered. */
    public boolean shouldRenderBlock(BlockRenderContext context, IBlockAccess world, int x, int y, int z, Block block, int modelId) {
        CustomBlockRenderer renderer = RenderRegistry.getRenderer(modelId);
        return renderer != null && renderer.renderWorldBlock(world, x, y, z, block, modelId, context);
    }

    /** Draws the block as an item with the block handler of its render type. */
    public void renderBlock(BlockRenderContext context, Block block, int metadata, int modelId) {
        CustomBlockRenderer renderer = RenderRegistry.getRenderer(modelId);
        if (renderer != null) renderer.renderInventoryBlock(block, metadata, modelId, context);
    }

    /** Whether the render type's item is drawn as a full 3D block. */
    public boolean isRenderPassEnabled(int modelId) {
        CustomBlockRenderer renderer = RenderRegistry.getRenderer(modelId);
        return renderer != null && renderer.shouldRenderPass(modelId);
    }
}
