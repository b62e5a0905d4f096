/*
 * Draws per-player effect layers over a hand model and sets up the first-person camera:
 * projection, field of view, hurt tilt and view bobbing, before drawing the hand. Layers come from
 * PlayerLayers under the player's layer key, and each layer's texture location is rebuilt from its
 * locationString whenever the two differ. setupLayer changes GL state and pushes a modelview
 * matrix that restoreLayer pops, so renderLayers and renderHeldItems call restoreLayer after each
 * model render that followed a successful setupLayer. getFieldOfView blends fov/prevFov and
 * handOffset/prevHandOffset by the partial tick.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class FirstPersonRenderer extends LayerRenderer
{
	public float swayX;
	public float handOffset;
	public float prevHandOffset;
	public float fov;
	public float prevFov;
	
	public Minecraft minecraft = Minecraft.getInstance();
	public HandRenderer handRenderer = new HandRenderer(minecraft);
	
	public float swayY;
	
	public FirstPersonRenderer()
	{
		model = (HandModel)defaultModel;
		modelFull = new HandModel(1.0F);
		modelHalf = new HandModel(0.5F);
		setRegistry(RenderRegistry3.instance);
	}
	
	/**
	 * Returns false before touching any GL state when the texture path is empty or binding throws,
	 * and callers then skip restoreLayer. On true it leaves blending, alpha test, colour, depth
	 * mask, the texture matrix and a pushed modelview matrix changed for the caller to undo.
	 */
	public boolean setupLayer(EffectLayer layer, EntityPlayer2 entity)
	{
		if(layer.texture.getPath().isEmpty())
		{
			return false;
		}
		
		try
		{
			bindTexture(layer.texture);
		}
		
		catch(Exception e)
		{
			return false;
		}
		
		// GL_SRC_ALPHA and GL_ONE_MINUS_SRC_ALPHA give normal alpha blending. The
		// additive branch instead brightens whatever is underneath.
		GL11.glEnable(GL11.GL_BLEND);
		
		if(layer.additive)
		{
			GL11.glBlendFunc(GL11.GL_ONE, GL11.GL_ONE);
		}
		
		else
		{
			GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		}
		
		// Passes any fragment with alpha above 1/255, far below the 0.1 that restoreLayer puts
		// back, so faint layer pixels still draw.
		GL11.glAlphaFunc(GL11.GL_GREATER, 0.003921569F);
		
		if(layer.unlit)
		{
			GL11.glDisable(GL11.GL_LIGHTING);
			
			Minecraft.getInstance().gameRenderer.enableLightmap(0.0D);
			GlStateHelper.enableLightmapState();
		}
		
		GL11.glColor4f(1.0F, 1.0F, 1.0F, layer.alpha);
		// A hidden entity's layer does not write depth.
		GL11.glDepthMask(!entity.isHidden());
		GL11.glPushMatrix();
		
		// The scroll and scale apply to texture coordinates, and restoreLayer
		// resets them to identity.
		GL11.glMatrixMode(GL11.GL_TEXTURE);
		GL11.glLoadIdentity();
		
		// Scroll the texture over time
		GL11.glTranslatef(layer.animationTick * 0.001F * layer.scrollU, layer.animationTick * 0.001F * layer.scrollV, 0.0F);
		GL11.glScalef(layer.scaleU, layer.scaleV, 1.0F);
		
		// Advanced once per setupLayer call, so scroll speed follows how often the layer is drawn.
		layer.animationTick += 1L;
		
		// The matrix pushed above holds this offset and scale until
		// restoreLayer pops it.
		GL11.glMatrixMode(GL11.GL_MODELVIEW);
		
		GL11.glTranslatef(layer.offsetX, layer.offsetY, layer.offsetZ);
		GL11.glScalef(layer.scale, layer.scale, layer.scale);
		
		return true;
	}
	
	/**
	 * Pops the matrix pushed by setupLayer, so it must follow exactly one successful setupLayer.
	 * It re-enables lighting and turns the lightmap off whether or not the layer was unlit.
	 */
	public void restoreLayer()
	{
		GL11.glPopMatrix();
		
		GL11.glMatrixMode(GL11.GL_TEXTURE);
		GL11.glLoadIdentity();
		
		GL11.glMatrixMode(GL11.GL_MODELVIEW);
		GL11.glEnable(GL11.GL_LIGHTING);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		GL11.glDisable(GL11.GL_BLEND);
		GL11.glAlphaFunc(GL11.GL_GREATER, 0.1F);
		GL11.glDepthMask(true);
		
		Minecraft.getInstance().gameRenderer.disableLightmap(0.0D);
		GlStateHelper.disableLightmapState();
	}
	
	@Override
	public void renderLayers(ChunkPos2 entity, float walkAnim, float walkHeight, float ticks, float yaw, float pitch, float scale)
	{
		EntityPlayer2 player = (EntityPlayer2)entity;
		
		if(!entity.isHidden() && PlayerLayers.layers.containsKey(player.getLayerKey()))
		{
			for(EffectLayer layer : PlayerLayers.layers.get(player.getLayerKey()).values())
			{
				if(layer.locationString.isEmpty())
				{
					continue;
				}
				
				// Recreate the texture location when the configured string changed
				if(layer.texture == null)
				{
					layer.texture = new ResourceLocation(layer.locationString);
				}
				
				else if(!(layer.texture.getNamespace() + ":" + layer.texture.getPath()).equals(layer.locationString))
				{
					layer.texture = new ResourceLocation(layer.locationString);
				}
				
				if(!setupLayer(layer, player))
				{
					continue;
				}
				
				// Draws the model with the layer's texture and transforms before restoreLayer
				// undoes them.
				model.render(entity, walkAnim, walkHeight, ticks, yaw, pitch, scale);
				restoreLayer();
			}
		}
	}
	
	@Override
	public int getRenderPass(EntityPlayer2 stack, int pass, float ticks)
	{
		return -1;
	}
	
	@Override
	public void renderNameTag(ChunkPos2 entity, double posX, double posY, double posZ) {}
	@Override
	public void renderLabel(EntityPlayer2 stack, double posX, double posY, double posZ, String message, float yaw, double degrees) {}
	
	/**
	 * Does nothing while cameraTimer is positive. The hand draws inside a push/pop, so the hurt
	 * tilt and bobbing applied for it are discarded, and bobbing is then applied again to the
	 * outer modelview.
	 */
	public void setupCameraView(float ticks, int mode)
	{
		Minecraft minecraft = Minecraft.getInstance();
		GameRenderer gameRenderer = minecraft.gameRenderer;
		
		if(gameRenderer.cameraTimer <= 0)
		{
			GL11.glMatrixMode(GL11.GL_PROJECTION);
			GL11.glLoadIdentity();
			
			float swayX = 0.07F;
			
			if(minecraft.gameSettings.leftHanded)
			{
				// With mode 0 the factor is -1, giving a shift of +0.07, and with mode 1 it gives
				// -0.07.
				GL11.glTranslatef(-((mode * 2) - 1) * swayX, 0.0F, 0.0F);
			}
			
			org.lwjgl.util.glu.GLU.gluPerspective(this.getFieldOfView(ticks, false),
				(float) minecraft.displayWidth / (float) minecraft.displayHeight,
				0.05F, minecraft.gameSettings.renderDistance * 16 * 2.0F);
			
			if(minecraft.interactionManager.isOpen())
			{
				// Squashes the view vertically to two thirds while the interaction manager is
				// open.
				GL11.glScalef(1.0F, 0.6666667F, 1.0F);
			}
			
			GL11.glMatrixMode(GL11.GL_MODELVIEW);
			GL11.glLoadIdentity();
			
			if(minecraft.gameSettings.leftHanded)
			{
				GL11.glTranslatef(((mode * 2) - 1) * 0.1F, 0.0F, 0.0F);
			}
			
			GL11.glPushMatrix();
			this.applyHurtTilt(ticks);
			
			if(minecraft.gameSettings.viewBobbing)
			{
				applyViewBobbing(ticks);
			}
			
			if(minecraft.gameSettings.thirdPersonView == 0 && !minecraft.renderViewEntity.isSwimming() && !minecraft.gameSettings.hideGUI && !minecraft.interactionManager.isOpen())
			{
				// The lightmap is off only while the hand renders, then turned back on.
				gameRenderer.disableLightmap(ticks);
				handRenderer.renderHand(ticks);
				gameRenderer.enableLightmap(ticks);
			}
			
			GL11.glPopMatrix();
			
			if(minecraft.gameSettings.viewBobbing)
			{
				applyViewBobbing(ticks);
			}
		}
	}
	
	/**
	 * Starts at 70, or with config at gameSettings.fov times the interpolated fov factor, then
	 * narrows for death and water and adds the interpolated hand offset.
	 */
	public float getFieldOfView(float ticks, boolean config)
	{
		Minecraft minecraft = Minecraft.getInstance();
		ChunkPos2 entity = minecraft.renderViewEntity;
		float fov = 70.0F;
		
		if(config)
		{
			fov = minecraft.gameSettings.fov * (prevFov + (this.fov - prevFov) * ticks);
		}
		
		if(entity.getHealth() <= 0.0F)
		{
			float duration = entity.ticksExisted + ticks;
			// The divisor grows from 1 at duration 0 towards 3, for example duration 500 gives (1
			// - 0.5) * 2 + 1 = 2, so 70 becomes 35.
			fov /= (1.0F - 500.0F / (duration + 500.0F)) * 2.0F + 1.0F;
		}
		
		if(BlockUtil.getActiveItemState(minecraft.world, entity, ticks).getMaterial() == EnumPose.WATER)
		{
			// Scales by 60/70, so 70 becomes 60.
			fov = fov * 60.0F / 70.0F;
		}
		
		return fov + prevHandOffset + (handOffset - prevHandOffset) * ticks;
	}
	
	/**
	 * While dead, rolls by 40 - 8000 / (t + 200), which is 0 at t = 0 and approaches 40.
	 */
	public void applyHurtTilt(float ticks)
	{
		ChunkPos2 entity = Minecraft.getInstance().renderViewEntity;
		float hurtTicks = entity.hurtTime - ticks;
		
		if(entity.getHealth() <= 0.0F)
		{
			GL11.glRotatef(40.0F - 8000.0F / (entity.ticksExisted + ticks + 200.0F), 0.0F, 0.0F, 1.0F);
		}
		
		if(hurtTicks >= 0.0F)
		{
			// Normalised so the hurt wave runs from about 1 down to 0 over hurtDuration.
			hurtTicks /= entity.hurtDuration;
			
			float sin = MathHelper.sin(hurtTicks * hurtTicks * hurtTicks * hurtTicks * 3.1415927F);
			float direction = entity.hurtDirection;
			
			// Rotating by -direction, rolling and rotating back tilts the view around the hurt
			// direction instead of the view axis.
			GL11.glRotatef(-direction, 0.0F, 1.0F, 0.0F);
			GL11.glRotatef(-sin * 14.0F, 0.0F, 0.0F, 1.0F);
			GL11.glRotatef(direction, 0.0F, 1.0F, 0.0F);
		}
	}
	
	/**
	 * Applies only when the view entity is an EntityPlayer2. Walked distance, bob and tilt are
	 * each interpolated by the partial tick.
	 */
	public void applyViewBobbing(float ticks)
	{
		Minecraft minecraft = Minecraft.getInstance();
		
		if(minecraft.renderViewEntity instanceof EntityPlayer2)
		{
			EntityPlayer2 entity = (EntityPlayer2)minecraft.renderViewEntity;
			
			float distance = entity.distanceWalked - entity.prevDistanceWalked;
			distance = -(entity.distanceWalked + distance * ticks);
			
			float bob = entity.prevBob + (entity.bob - entity.prevBob) * ticks;
			float tilt = entity.prevTilt + (entity.tilt - entity.prevTilt) * ticks;
			
			// Sine gives side-to-side sway, and the negated absolute cosine dips the view twice
			// per cycle.
			GL11.glTranslatef(MathHelper.sin(distance * 3.1415927F) * bob * 0.5F, -Math.abs(MathHelper.cos(distance * 3.1415927F) * bob), 0.0F);
			GL11.glRotatef(MathHelper.sin(distance * 3.1415927F) * bob * 3.0F, 0.0F, 0.0F, 1.0F);
			GL11.glRotatef(Math.abs(MathHelper.cos(distance * 3.1415927F - 0.2F) * bob) * 5.0F, 1.0F, 0.0F, 0.0F);
			GL11.glRotatef(tilt, 1.0F, 0.0F, 0.0F);
		}
	}
	
	/**
	 * Draws each layer over the hand model with zero animation inputs, the fixed 0.0625 scale and
	 * the north part.
	 */
	public void renderHeldItems(EntityPlayer2 entity)
	{
		float progress = -1.0F;
		
		if(PlayerLayers.layers.containsKey(entity.getLayerKey()))
		{
			for(EffectLayer layer : PlayerLayers.layers.get(entity.getLayerKey()).values())
			{
				if(layer.locationString.isEmpty())
				{
					continue;
				}
				
				// Recreate the texture location when the configured string changed
				if(layer.texture == null)
				{
					layer.texture = new ResourceLocation(layer.locationString);
				}
				
				else if(!(layer.texture.getNamespace() + ":" + layer.texture.getPath()).equals(layer.locationString))
				{
					layer.texture = new ResourceLocation(layer.locationString);
				}
				
				if(!setupLayer(layer, entity))
				{
					continue;
				}
				
				if(progress >= 2.0F)
				{
					GL11.glRotatef(7.0F, 0.0F, 0.0F, 1.0F);
					GL11.glTranslatef(0.015F, 0.0375F, -0.0025F);
				}
				
				// Swing progress is zeroed so the hand draws in its rest pose.
				model.swingProgress = 0.0F;
				model.render(entity, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);
				model.north.render(0.0625F);
				restoreLayer();
			}
		}
	}
}
