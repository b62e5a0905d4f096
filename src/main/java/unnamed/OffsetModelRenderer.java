/*
 * Draws a block entity part in three contexts. Each applies the part's translation, a
 * Y-then-X-then-Z rotation, the model's own translation offset and a scale before drawing. The
 * held and inventory paths multiply the model scale by the part scale. The entity path uses the
 * part scale alone, draws the model bounds, and then draws an outline outside both matrices.
 */
package unnamed;

import org.lwjgl.opengl.GL11;
import org.lwjgl.util.vector.Vector3f;

public class OffsetModelRenderer implements RenderStrategy {

	@Override
	public void renderEquipped(BlockEntityPart entry) {
		BlockModel model = entry.getModel();
		Vector3f trans = entry.getTranslation();
		Vector3f rot = entry.getRotation();
		Vector3f scl = entry.getScale();
		Vector3f offset = model.getTranslation();
		Vector3f size = model.getScale();
		
		// try/finally pops the matrix even if drawBlock throws, which keeps the GL matrix stack
		// balanced.
		GL11.glPushMatrix();
		try {
			GL11.glTranslatef(trans.x, trans.y, trans.z);
			// The order is Y, then X, then Z; changing it changes the final orientation.
			GL11.glRotatef(rot.y, 0, 1, 0);
			GL11.glRotatef(rot.x, 1, 0, 0);
			GL11.glRotatef(rot.z, 0, 0, 1);
		
			// Applied after rotation, so the offset moves in the rotated frame; for example,
			// offset (0,0,1) after a 90° Y rotation moves along +x.
			GL11.glTranslatef(offset.x, offset.y, offset.z);
		
			// For example, a model scale of 0.5 and a part scale of 2 give an effective scale of 1
			// on that axis.
			GL11.glScalef(size.x * scl.x, size.y * scl.y, size.z * scl.z);
			model.drawBlock(entry);
		} finally {
			GL11.glPopMatrix();
		}
	}

	@Override
	public void renderEntity(BlockEntityPart entry) {
		BlockModel model = entry.getModel();
		Vector3f trans = entry.getTranslation();
		Vector3f rot = entry.getRotation();
		Vector3f scl = entry.getScale();
		Vector3f offset = model.getTranslation();
		
		GL11.glPushMatrix();
		GL11.glTranslatef(trans.x, trans.y, trans.z);
		
		// The inner push scopes the rotation, offset and scale to the bounds draw, while the outer
		// push holds only the translation.
		GL11.glPushMatrix();
		GL11.glRotatef(rot.y, 0f, 1f, 0f);
		GL11.glRotatef(rot.x, 1f, 0f, 0f);
		GL11.glRotatef(rot.z, 0f, 0f, 1f);
		
		GL11.glTranslatef(offset.x, offset.y, offset.z);
		
		GL11.glScalef(scl.x, scl.y, scl.z);
		
		AdvancedBlockEntityRenderer.drawBounds(model);
		GL11.glPopMatrix();
		
		GL11.glPopMatrix();
		
		// Drawn after both pops, so the outline uses the caller's frame and not the part
		// transform.
		AdvancedBlockEntityRenderer.drawOutline(entry);
	}

	@Override
	public void renderInventory(BlockEntityPart entry) {
		BlockModel model = entry.getModel();
		Vector3f trans = entry.getTranslation();
		Vector3f rot = entry.getRotation();
		Vector3f scl = entry.getScale();
		Vector3f offset = model.getTranslation();
		Vector3f size = model.getScale();
		
		GL11.glPushMatrix();
		GL11.glTranslatef(trans.x, trans.y, trans.z);
		GL11.glRotatef(rot.y, 0, 1, 0);
		GL11.glRotatef(rot.x, 1, 0, 0);
		GL11.glRotatef(rot.z, 0, 0, 1);
		
		GL11.glTranslatef(offset.x, offset.y, offset.z);
		
		GL11.glScalef(size.x * scl.x, size.y * scl.y, size.z * scl.z);
		model.renderInInventory();
		GL11.glPopMatrix();
	}

}
