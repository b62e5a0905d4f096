/*
 * Renders one named model at a given position, applying this instance's rotation and scale on top
 * of the model's own scale, and draws its bounds as red lines when the model has collision.
 * ModelMode.current picks the transform chain. In the advanced-style modes the model rotates about
 * the render origin inside a pushed matrix. In STANDARD mode it pivots about the block centre and
 * adds the model's translation. render wraps everything in one push and pop, so the transforms do
 * not carry past the call.
 */
package unnamed;

import static org.lwjgl.opengl.GL11.*;

import org.lwjgl.util.vector.Vector3f;
import unnamed.BlockBase.RenderType;

/**
 * An instance of a model.
 *
 */
public class BlockModelInstance {

    /**
     * This is looked up by name in the constructor and may be null, in which case renderModel
     * draws nothing.
     */
    private BlockModel model;
    private RenderType type;
    /**
     * Angles are in degrees per axis, applied by renderModel in the order Y, X, Z.
     */
    private Vector3f rotation = new Vector3f();
    private Vector3f offset = new Vector3f();
    /**
     * The instance scale starts at 1 on each axis and is multiplied with the model's own scale
     * when drawing.
     */
    private Vector3f scale = new Vector3f(1.0F, 1.0F, 1.0F);
    /**
     * drawWireBounds passes these to getBounds as a zero offset and unit scale, so the wire box is
     * the model's own bounds placed by the current matrix.
     */
    private final Vector3f boundsMin = new Vector3f(0.0F, 0.0F, 0.0F);
    private final Vector3f boundsMax = new Vector3f(1.0F, 1.0F, 1.0F);

    public BlockModelInstance(String name) {
        this.model = ModelLoader3.getModel(name);
    }

    public void render(double x, double y, double z, RenderBuffer buffer) {
        glPushMatrix();
        glTranslated(x, y, z);
        this.renderModel(buffer);
        glPopMatrix();
    }

    private void renderModel(RenderBuffer buffer) {
        if (this.model == null) {
            return;
        }

        Vector3f scale = this.model.getScale();
        ModelType modelType = this.model.getType();
        // EMPTY and ADVANCED_NO_COLLISION take the same path as ADVANCED; a mode or model type
        // with no case here draws nothing.
        switch (ModelMode.current) {
            case ADVANCED:
            case EMPTY:
            case ADVANCED_NO_COLLISION:
                switch (modelType) {
                    case ADVANCED:
                        glPushMatrix();
                        // glRotatef calls compose in call order Y, X, Z, so vertices are turned
                        // about Z first, then X, then Y.
                        glRotatef(this.rotation.y, 0.0F, 1.0F, 0.0F);
                        glRotatef(this.rotation.x, 1.0F, 0.0F, 0.0F);
                        glRotatef(this.rotation.z, 0.0F, 0.0F, 1.0F);
                        glScalef(this.scale.x, this.scale.y, this.scale.z);
                        // The model's own scale goes in an inner push so it affects only the mesh;
                        // the wire box below is drawn with just the instance rotation and scale.
                        glPushMatrix();
                        glScalef(scale.x, scale.y, scale.z);
                        this.model.renderWith(buffer);
                        glPopMatrix();
                        // Both branches pop the outer matrix exactly once. With collision, the
                        // wire box is drawn inside that matrix and the second box after it, in the
                        // frame set up by render.
                        if (this.model.hasCollision()) {
                            this.drawWireBounds();
                            glPopMatrix();
                            this.drawFilledBounds();
                            RenderManager.getBuffer(false);
                        } else {
                            glPopMatrix();
                        }
                        break;
                    case STANDARD:
                        glPushMatrix();
                        glRotatef(this.rotation.y, 0.0F, 1.0F, 0.0F);
                        glRotatef(this.rotation.x, 1.0F, 0.0F, 0.0F);
                        glRotatef(this.rotation.z, 0.0F, 0.0F, 1.0F);
                        glScalef(this.scale.x, this.scale.y, this.scale.z);
                        glPushMatrix();
                        glScalef(scale.x, scale.y, scale.z);
                        this.model.renderWith(buffer);
                        glPopMatrix();
                        if (this.model.hasCollision()) {
                            this.drawWireBounds();
                            glPopMatrix();
                            // Here the second box gets its own push and pop, unlike the ADVANCED
                            // model type above.
                            glPushMatrix();
                            this.drawFilledBounds();
                            glPopMatrix();
                            RenderManager.getBuffer(false);
                        } else {
                            glPopMatrix();
                        }
                        break;
                }
                break;
            case STANDARD:
                Vector3f offset = this.model.getTranslation();
                switch (modelType) {
                    case ADVANCED:
                    case STANDARD:
                        // The 0.5 shift moves the pivot to the block centre. With render at (10,
                        // 64, 10), the rotations turn the model about (10.5, 64.5, 10.5), and the
                        // model's translation is then added in the rotated frame.
                        glTranslatef(0.5F, 0.5F, 0.5F);
                        glRotatef(this.rotation.y, 0.0F, 1.0F, 0.0F);
                        glRotatef(this.rotation.x, 1.0F, 0.0F, 0.0F);
                        glRotatef(this.rotation.z, 0.0F, 0.0F, 1.0F);
                        glTranslatef(offset.x, offset.y, offset.z);
                        glScalef(this.scale.x, this.scale.y, this.scale.z);
                        glPushMatrix();
                        glScalef(scale.x, scale.y, scale.z);
                        this.model.renderWith(buffer);
                        glPopMatrix();
                        // This mode draws only the wire box and has no outer push; render's pop
                        // undoes the translate, the rotations and the scale.
                        if (this.model.hasCollision()) {
                            this.drawWireBounds();
                            RenderManager.getBuffer(false);
                        }
                        break;
                }
                break;
        }
    }

    private void drawFilledBounds() {
        Tessellator tes = Tessellator.instance;
        tes.startDrawing(1);
        BoundingBox box = this.model.getBounds(this.rotation, this.scale);
        tes.addVertex(box.maxX, box.minY, box.minZ);
        tes.addVertex(box.maxX, box.minY, box.maxZ);
        tes.addVertex(box.maxX, box.minY, box.maxZ);
        tes.addVertex(box.minX, box.minY, box.maxZ);
        tes.addVertex(box.maxX, box.minY, box.minZ);
        tes.addVertex(box.minX, box.minY, box.minZ);
        tes.addVertex(box.minX, box.minY, box.minZ);
        tes.addVertex(box.minX, box.minY, box.maxZ);
        tes.addVertex(box.minX, box.minY, box.maxZ);
        tes.addVertex(box.minX, box.maxY, box.maxZ);
        tes.addVertex(box.minX, box.maxY, box.maxZ);
        tes.addVertex(box.maxX, box.maxY, box.maxZ);
        tes.addVertex(box.maxX, box.maxY, box.maxZ);
        tes.addVertex(box.maxX, box.minY, box.maxZ);
        tes.addVertex(box.minX, box.maxY, box.maxZ);
        tes.addVertex(box.minX, box.maxY, box.minZ);
        tes.addVertex(box.minX, box.maxY, box.minZ);
        tes.addVertex(box.minX, box.minY, box.minZ);
        tes.addVertex(box.minX, box.maxY, box.minZ);
        tes.addVertex(box.maxX, box.maxY, box.minZ);
        tes.addVertex(box.maxX, box.maxY, box.minZ);
        tes.addVertex(box.maxX, box.maxY, box.maxZ);
        tes.addVertex(box.maxX, box.maxY, box.minZ);
        tes.addVertex(box.maxX, box.minY, box.minZ);
        tes.draw();

        // Depth writes and texturing are turned back on after drawWireBounds switched them off, so
        // drawWireBounds is expected to run first.
        RenderBuffer buffer = RenderManager.getBuffer(true);
        buffer.setDepthMask(true);
        buffer.setTexturing(true);
    }

    private void drawWireBounds() {
        // Depth writes and texturing stay off after this returns until drawFilledBounds turns them
        // back on. The lines are drawn full-alpha red at width 2.
        RenderBuffer buffer = RenderManager.getBuffer(true);
        buffer.setDepthMask(false);
        buffer.setTexturing(false);
        ColorState.setColor(1.0F, 0.25F, 0.25F, 1.0F);
        glLineWidth(2.0F);
        Tessellator tes = Tessellator.instance;
        tes.startDrawing(1);
        BoundingBox box = this.model.getBounds(this.boundsMin, this.boundsMax);
        tes.addVertex(box.maxX, box.minY, box.minZ);
        tes.addVertex(box.maxX, box.minY, box.maxZ);
        tes.addVertex(box.maxX, box.minY, box.maxZ);
        tes.addVertex(box.minX, box.minY, box.maxZ);
        tes.addVertex(box.maxX, box.minY, box.minZ);
        tes.addVertex(box.minX, box.minY, box.minZ);
        tes.addVertex(box.minX, box.minY, box.minZ);
        tes.addVertex(box.minX, box.minY, box.maxZ);
        tes.addVertex(box.minX, box.minY, box.maxZ);
        tes.addVertex(box.minX, box.maxY, box.maxZ);
        tes.addVertex(box.minX, box.maxY, box.maxZ);
        tes.addVertex(box.maxX, box.maxY, box.maxZ);
        tes.addVertex(box.maxX, box.maxY, box.maxZ);
        tes.addVertex(box.maxX, box.minY, box.maxZ);
        tes.addVertex(box.minX, box.maxY, box.maxZ);
        tes.addVertex(box.minX, box.maxY, box.minZ);
        tes.addVertex(box.minX, box.maxY, box.minZ);
        tes.addVertex(box.minX, box.minY, box.minZ);
        tes.addVertex(box.minX, box.maxY, box.minZ);
        tes.addVertex(box.maxX, box.maxY, box.minZ);
        tes.addVertex(box.maxX, box.maxY, box.minZ);
        tes.addVertex(box.maxX, box.maxY, box.maxZ);
        tes.addVertex(box.maxX, box.maxY, box.minZ);
        tes.addVertex(box.maxX, box.minY, box.minZ);
        tes.draw();
    }

    public RenderType getType() {
        return type;
    }

    public Vector3f getRotation() {
        return rotation;
    }

    public Vector3f getScale() {
        return scale;
    }

    public Vector3f getOffset() {
        return offset;
    }

    public BlockModel getModel() {
        return this.model;
    }

    public void setType(RenderType type) {
        this.type = type;
    }

    /**
     * This stores the caller's vector itself, not a copy, so later changes to it show up in
     * rendering; the getters likewise return the live vectors.
     */
    public void setRotation(Vector3f rotation) {
        this.rotation = rotation;
    }

    public void setScale(Vector3f scale) {
        this.scale = scale;
    }

    public void setModel(BlockModel model) {
        this.model = model;
    }

    public void setOffset(Vector3f offset) {
        this.offset = offset;
    }
}
