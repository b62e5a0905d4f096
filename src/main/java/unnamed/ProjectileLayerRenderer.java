/*
 * Renders a projectile holder by taking the entity its provider supplies, looking up a
 * ModelProvider for it in RenderRegistry3 and routing model layers, passes, scaling and shadow
 * strength through ModelRenderer with that provider. When no entity or provider is found, each
 * override falls back to the base renderer. renderProjectile fills the static currentEntity and
 * the layerModel field before calling super, and the other overrides read them during that call.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class ProjectileLayerRenderer extends BaseRenderer
{
	public ModelProvider layerModel;
	public static ChunkPos2 currentEntity;
	public LayerModelState renderState = new LayerModelState();
	
	public ProjectileLayerRenderer()
	{
		super(new ModelPartSlot(0.0F, 0), new ModelPartSlot(1.0F, 0), new ModelPartSlot(0.5F, 0));
	}
	
	@Override
	public void renderProjectile(BadgeSource badge, double x, double y, double z, float yaw, float ticks)
	{
		ProjectileHolder entity = (ProjectileHolder)badge;
		currentEntity = entity.provider.get(entity);
		ModelBase model = null;
		// Cleared on every call so a provider from an earlier projectile is not reused.
		layerModel = null;
		
		if(currentEntity != null)
		{
			layerModel = (ModelProvider)RenderRegistry3.instance.get(currentEntity);
			model = ModelRenderer.create(layerModel);
			state = this.renderState;
			renderState.layerModel = layerModel;
			renderState.entity = currentEntity;
		}
		
		((ModelPartSlot)slotA).model = model;
		((ModelPartSlot)slotA).entity = currentEntity;
		((ModelPartSlot)slotB).model = model;
		((ModelPartSlot)slotB).entity = currentEntity;
		((ModelPartSlot)slotC).model = model;
		((ModelPartSlot)slotC).entity = currentEntity;
		
		// All three slots hold the same model and entity, both null when the provider gave no
		// entity.
		super.renderProjectile(entity, x, y, z, yaw, ticks);
	}
	
	@Override
	public void renderModelLayer(ChunkPos2 entity, float ticks)
	{
		if(layerModel != null)
		{
			ModelRenderer.renderLayer(currentEntity, ticks, layerModel);
		}
		
		else
		{
			super.renderModelLayer(entity, ticks);
		}
	}
	
	@Override
	public int getModelPass(ChunkPos2 badge, int pass, float ticks)
	{
		if(layerModel != null)
		{
			return ModelRenderer.getPass(currentEntity, pass, ticks, layerModel);
		}
		
		return getRenderPass((Entity)badge, pass, ticks);
	}
	
	/**
	 * Draws the wrapped entity with its scale forced to 5, then puts its own scale back.
	 */
	@Override
	public void scaleEntity(ChunkPos2 badge, float ticks)
	{
		if(layerModel != null)
		{
			BadgeSource entity = (BadgeSource)badge;
			int scale = entity.info.scale;
			int wrappedScale = 0;
			
			// Render the wrapped model at a fixed scale, then restore the original one
			if(currentEntity instanceof BadgeSource)
			{
				wrappedScale = ((BadgeSource)currentEntity).info.scale;
				((BadgeSource)currentEntity).info.scale = 5;
			}
			
			ModelRenderer.render(currentEntity, ticks, layerModel);
			
			if(currentEntity instanceof BadgeSource)
			{
				((BadgeSource)currentEntity).info.scale = wrappedScale;
			}
			
			entity.info.scale = scale;
			// The factor is 0.2 times the holder's scale, so scale 5 gives 1.0.
			GL11.glScalef(0.2F * entity.info.scale, 0.2F * entity.info.scale, 0.2F * entity.info.scale);
		}
		
		else
		{
			super.scaleEntity(badge, ticks);
		}
	}
	
	@Override
	public void renderLiving(Entity entity, double posX, double posY, double posZ, float yaw, float ticks)
	{
		super.renderLiving(entity, posX, posY, posZ, yaw, ticks);
	}
	
	/**
	 * With a provider, the value comes from ModelRenderer.getOffset for the wrapped entity.
	 */
	@Override
	public float getShadowStrength(ChunkPos2 badge, float ticks)
	{
		if(layerModel != null)
		{
			return ModelRenderer.getOffset(currentEntity, ticks, layerModel);
		}
		
		return super.getShadowStrength(badge, ticks);
	}
}
