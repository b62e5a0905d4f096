/*
 * Draws container-like entities as one of three static models: a bag, a corpse, or a default
 * container. The choice comes from the entity's storage type. Each draw saves the GL matrix, moves
 * and rotates to the entity, draws with lighting, texturing, depth and culling turned off on the
 * buffer, then restores the matrix. Label and debug drawing are empty overrides, so these entities
 * show no name tag or debug box.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class ContainerRenderer extends ModelProvider {
    
    /**
     * Each model and its texture are loaded once per renderer instance, when it is built.
     */
    private final ItemModel containerModel = new ItemModel(new ResourceLocation("metro", "models/container.tlo"));
    private final ItemModel bagModel = new ItemModel(new ResourceLocation("metro", "models/bag_npc.tlo"));
    private final ItemModel corpseModel = new ItemModel(new ResourceLocation("metro", "models/corpse.tlo"));
    
    private final ModelPart2 containerTexture = new ModelPart2(new ResourceLocation("metro", "textures/models/container.tld"));
    private final ModelPart2 bagTexture = new ModelPart2(new ResourceLocation("metro", "textures/models/bag_npc.tld"));
    private final ModelPart2 corpseTexture = new ModelPart2(new ResourceLocation("metro", "textures/models/corpse.tld"));

    public ContainerRenderer() {
        super(null, 1.0F);
    }
    
    private void renderStorage(ContainerEntity entity, double x, double y, double z) {
        
        float scale = entity.getScale();
        
        GL11.glPushMatrix();
        // Only type 0 is lifted by 0.3. Other types that fall to the default model are drawn at y.
        if (entity.getStorageType() == 0) {
            GL11.glTranslated(x, y + 0.3, z);
        } else {
            GL11.glTranslated(x, y, z);
        }
        // The rotation is about the vertical axis by the entity's yaw, applied before scaling.
        GL11.glRotatef(entity.getYaw(), 0, 1, 0);
        
        RenderBuffer buffer = RenderManager.getBuffer(false);
        buffer.setLighting(false);
        buffer.setTexturing(false);
        buffer.setDepthEnabled(false);
        buffer.setCulling(false);
        switch (entity.getStorageType()) {
            case 1:
                GL11.glScalef(scale, scale, scale);
                ModelUtil.bindDiffuse(bagTexture);
                bagModel.render(buffer);
                break;
            case 2:
                GL11.glScalef(scale, scale, scale);
                ModelUtil.bindDiffuse(corpseTexture);
                corpseModel.render(buffer);
                break;
            default:
                // The container model is drawn at 30 % of the entity scale, so a scale of 2 gives
                // 0.6.
                GL11.glScalef(scale * 0.3F, scale * 0.3F, scale * 0.3F);
                ModelUtil.bindDiffuse(containerTexture);
                containerModel.render(buffer);
        }
        // The buffer is ended before the matrix pop, so the geometry is drawn with this entity's
        // transform.
        RenderManager.end();
        
        GL11.glPopMatrix();
    }
    
    @Override
    public void doRender(EntityPlayer entity, double x, double y, double z, float yaw, float partialTicks) {
        // The cast assumes this renderer is only assigned to ContainerEntity instances. Any other
        // entity throws ClassCastException.
        renderStorage((ContainerEntity)entity, x, y, z);
    }

    @Override
    public void renderLabel(EntityPlayer entity, double x, double y, double z, float yaw, float partialTicks) {
        
    }

    @Override
    public ResourceLocation getEntityTexture(EntityPlayer entity) {
        // No entity texture is returned, because each model binds its own diffuse texture in
        // renderStorage.
        return null;
    }

    @Override
    public void renderDebug(EntityPlayer entity, double x, double y, double z, float yaw, float partialTicks) {
        
    }
    
}
