/*
 * Draws a block entity part in three contexts using its translation, a Y-then-X-then-Z rotation
 * and a scale, with no model translation offset. The held and inventory paths multiply the model
 * scale by the part scale before drawing. The entity path draws the bounds twice: once inside the
 * rotated, scaled matrix, and once through drawBoundsAt with rotation and scale passed as
 * arguments after the inner pop. It then draws the outline outside all matrices.
 */
package unnamed;

import org.lwjgl.util.vector.Vector3f;
import org.lwjgl.opengl.GL11;

public class SimpleModelRenderer implements RenderStrategy {
	
	@Override
	public void renderEquipped(BlockEntityPart entry) {
		Vector3f trans = entry.getTranslation();
		Vector3f rot = entry.getRotation();
		Vector3f scl = entry.getScale();
		
		GL11.glPushMatrix();
		// try/finally pops the matrix even if drawBlock throws, which keeps the GL matrix stack
		// balanced.
		try {
			GL11.glTranslatef(trans.x, trans.y, trans.z);
		
			BlockModel model = entry.getModel();
			Vector3f size = model.getScale();
			GL11.glRotatef(rot.y, 0, 1, 0);
			GL11.glRotatef(rot.x, 1, 0, 0);
			GL11.glRotatef(rot.z, 0, 0, 1);
		
			// The scale is per axis; for example, a model scale of (1,2,1) and a part scale of
			// (0.5,0.5,0.5) give (0.5,1,0.5).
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
		
		GL11.glPushMatrix();
		GL11.glTranslatef(trans.x, trans.y, trans.z);
		
		GL11.glPushMatrix();
		GL11.glRotatef(rot.y, 0f, 1f, 0f);
		GL11.glRotatef(rot.x, 1f, 0f, 0f);
		GL11.glRotatef(rot.z, 0f, 0f, 1f);
		GL11.glScalef(scl.x, scl.y, scl.z);
		
		AdvancedBlockEntityRenderer.drawBounds(model);
		// After this pop only the translation remains, which is why drawBoundsAt receives the
		// rotation and scale as arguments.
		GL11.glPopMatrix();
		
		AdvancedBlockEntityRenderer.drawBoundsAt(model, rot.x, rot.y, rot.z, scl);
		
		GL11.glPopMatrix();
		
		// Drawn after every pop, so the outline is unaffected by the part transform.
		AdvancedBlockEntityRenderer.drawOutline(entry);
	}

	@Override
	public void renderInventory(BlockEntityPart entry) {
		Vector3f trans = entry.getTranslation();
		Vector3f rot = entry.getRotation();
		Vector3f scl = entry.getScale();
		
		GL11.glPushMatrix();
        GL11.glTranslatef(trans.x, trans.y, trans.z);
        
        BlockModel model = entry.getModel();
        Vector3f size = model.getScale();
        // Uses the same rotation order as renderEquipped, so the inventory view matches the held
        // view.
        GL11.glRotatef(rot.y, 0, 1, 0);
        GL11.glRotatef(rot.x, 1, 0, 0);
        GL11.glRotatef(rot.z, 0, 0, 1);
        
        GL11.glScalef(size.x * scl.x, size.y * scl.y, size.z * scl.z);
        model.renderInInventory();
        GL11.glPopMatrix();
	}

}
