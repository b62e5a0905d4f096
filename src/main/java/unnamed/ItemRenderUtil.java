/*
 * Static helpers that draw an entity model or an item stack into the current OpenGL matrix.
 * renderEntity looks up the renderer registered for the entity and handles two renderer kinds: it
 * sets depth and alpha state, positions, scales and rotates the model, and then draws it.
 * renderItemIcon fits an item inside a box, scales it by whether the item has an inventory display
 * renderer, and leaves blending state set for later drawing. Every matrix push is matched by a
 * pop, so the caller's transform is unchanged afterwards.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class ItemRenderUtil {

	private static final Minecraft game = Minecraft.getInstance();
	private static final ItemRenderer itemRenderer = ItemRenderer.getInstance();

	public static void renderEntity(EntityPlayer entity, float x, float y, float z, float scale, float yaw, float pitch, float roll, float expFactorH0, RenderEvent event) {
		EntityRendererBase renderer;
		if (entity != null) {
			renderer = RenderRegistry3.instance.getRenderer(entity);
		} else {
			renderer = RenderRegistry3.instance.getRendererByClass(EntityPlayer2.class);
		}
		if(entity != null) {
			GL11.glPushMatrix();
			if (renderer instanceof LayerRenderer) {
				final EntityPlayer2 particleEffect = (EntityPlayer2) entity;
				final LayerRenderer layer = (LayerRenderer) renderer;
				Minecraft.getInstance().getTextureManager().bindTexture(particleEffect.getTexture());
				// The depth and alpha tests are enabled for the draw
				// and disabled again before the pop.
				GL11.glDepthMask(true);
				GL11.glEnable(GL11.GL_DEPTH_TEST);
				GL11.glEnable(GL11.GL_ALPHA_TEST);
				GL11.glPushMatrix();
				GL11.glTranslatef(x, y, z);
				// The negative X scale mirrors the model horizontally.
				GL11.glScalef(-scale, scale, scale);
				ColorState.apply(pitch, expFactorH0, roll);
				GL11.glRotatef(yaw, 0, 1, 0);
				layer.model.showExtras = false;
				// animationOffset is zeroed for this draw and restored right after, so the shared
				// model keeps its value for other renders.
				final float animationOffset = layer.model.animationOffset;
				layer.model.animationOffset = 0;
				layer.model.render(particleEffect, 0, 0, 0, 0, 0, 0.0625f);
				layer.model.animationOffset = animationOffset;
				// The event is posted while this matrix and the depth state are still active, so
				// listeners draw in the model's space.
				EventBusProvider.bus.post(event);
				GL11.glDepthMask(false);
				GL11.glDisable(GL11.GL_DEPTH_TEST);
				GL11.glDisable(GL11.GL_ALPHA_TEST);
				GL11.glPopMatrix();
				RenderManager.restore();
			} else if (renderer instanceof ProjectileLayerRenderer) {
				final BadgeSource particleEffect2 = (BadgeSource) entity;
				GL11.glDepthMask(true);
				GL11.glEnable(GL11.GL_DEPTH_TEST);
				GL11.glEnable(GL11.GL_ALPHA_TEST);
				GL11.glPushMatrix();
				// This branch lifts the entity by a HUD-scaled 200, moves it 1000 along Z and
				// flips both X and Y. It turns the entity by its own rotationYaw, not by the yaw
				// argument.
				GL11.glTranslatef(x, y + HudScale.scale(200.0f), z + 1000.0f);
				GL11.glScalef(-scale, -scale, scale);
				ColorState.apply(pitch, expFactorH0, roll);
				GL11.glRotatef(particleEffect2.rotationYaw, 0, 1, 0);
				RenderRegistry3.instance.renderEntity(particleEffect2, 0, 0, 0, 0, 1);
				// The colour is reset to white while the overlay is off, and then the overlay is
				// turned back on.
				RenderManager.overlay.disable();
				ColorState.apply(1, 1, 1);
				RenderManager.overlay.enable();
				GL11.glDepthMask(false);
				GL11.glDisable(GL11.GL_DEPTH_TEST);
				GL11.glDisable(GL11.GL_ALPHA_TEST);
				GL11.glPopMatrix();
				RenderManager.restore();
			}
			GL11.glPopMatrix();
		}
	}

	public static void renderItemIcon(ItemStack2 particleEffect, float size, float buttonWidth, float buttonHeight, float width, float height, float centerX, float centerY, float rotation) {
        GL11.glPushMatrix();

	    // The smaller of centerX and centerY sets the base scale, and half their difference
	    // centres the item along the longer axis. For centerX 32 and centerY 16, scale starts at
	    // 16 and shiftX is -8.
	    float scale = Math.min(centerX, centerY);
	    float shiftX = 0.0f;
	    float shiftY = 0.0f;
	    if (centerX > centerY) {
          shiftX = (centerY - centerX) / 2.0f;
	    } else {
          shiftY = (centerX - centerY) / 2.0F;
	    }

	    DisplayContext guiElementProperty = ItemRendererRegistry.getRenderer(particleEffect, DisplayContext.Mode.INVENTORY);
		// An item with an inventory display renderer scales by size/16 and has item lighting
		// turned off. Any other item adds centerY/10 to both offsets and scales by size/20. In the
		// example, scale becomes size in the first case; in the second it becomes 0.8 times size,
		// with 1.6 added to each offset.
		if (guiElementProperty != null) {
		  scale = scale / 16.0f * size;
		  itemRenderer.lightingEnabled = false;
		} else {
		  float extra = centerY / 10.0f;
		  buttonWidth += extra;
		  buttonHeight += extra;
		  scale = scale / 20.0f * size;
		}

		// The rotation turns about the point (width, height), and the offsets then move the item
		// within the rotated frame before scaling.
		GL11.glTranslatef(width, height, 0.0F);
        GL11.glRotatef(rotation, 0, 0, 1);
		GL11.glTranslatef(buttonWidth - shiftX, buttonHeight - shiftY, 0.0F);
        GL11.glScalef(scale, scale, 1.0F);
		GL11.glDepthMask(true);
		GL11.glEnable(GL11.GL_DEPTH_TEST);
		itemRenderer.renderItem(game.fontRenderer, game.getTextureManager(), particleEffect, 0.0f, 0.0f);
		// These states are left set for later drawing: alpha blending on, depth test, alpha test
		// and lighting off, depth writes off. glPopMatrix restores only the matrix.
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		GL11.glDisable(GL11.GL_DEPTH_TEST);
		GL11.glDisable(GL11.GL_ALPHA_TEST);
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glAlphaFunc(GL11.GL_GREATER, 0.001f);
		GL11.glDepthMask(false);
		GL11.glDisable(GL11.GL_LIGHTING);
		// Item lighting and a white colour are restored only in the branch that turned lighting
		// off.
		if (guiElementProperty != null) {
          GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
          itemRenderer.lightingEnabled = true;
        }

	    GL11.glPopMatrix();
	}
}
