package unnamed;

import org.lwjgl.util.vector.Vector3f;

/**
 * A model loaded from its .tlo file: its named parts drawn through a render buffer, its scale factor, and its
 * collision box turned and scaled as the model is placed.
 */
public class ItemModel {
    private final ModelData data;

    public ItemModel(ResourceLocation location) {
        this(new ModelLoader(location).load());
    }

    public ItemModel(ModelData data) {
        this.data = data;
    }

    /** The model's file name, such as {@code pump.tlo}. */
    public String getName() {
        return data.name;
    }

    public float getScaleFactor() {
        return data.scaleFactor;
    }

    public boolean hasCollisionBox() {
        return data.collisionBox != null;
    }

    /** Draws every part through the buffer. */
    public void render(RenderBuffer buffer) {
        data.parts.values().forEach(buffer::draw);
    }

    /**
     * The collision box (the box round every vertex for a model without one) scaled, then turned by the rotation in
     * degrees as the renderers turn the model: about Z, then X, then Y; the box round the eight turned corners.
     */
    public BoundingBox getBounds(Vector3f rotation, Vector3f scale) {
        float[] box = data.collisionBox != null ? data.collisionBox : vertexBox();
        double[] min = {Double.MAX_VALUE, Double.MAX_VALUE, Double.MAX_VALUE};
        double[] max = {-Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE};
        for (int corner = 0; corner < 8; corner++) {
            double[] p = {box[(corner & 1) * 3] * scale.x, box[1 + (corner >> 1 & 1) * 3] * scale.y, box[2 + (corner >> 2 & 1) * 3] * scale.z};
            turn(p, 0, 1, rotation.z);
            turn(p, 1, 2, rotation.x);
            turn(p, 2, 0, rotation.y);
            for (int axis = 0; axis < 3; axis++) {
                min[axis] = Math.min(min[axis], p[axis]);
                max[axis] = Math.max(max[axis], p[axis]);
            }
        }
        return BoundingBox.create(min[0], min[1], min[2], max[0], max[1], max[2]);
    }

    /** Turns the point about the third axis by the angle, from axis a towards axis b. */
    private static void turn(double[] p, int a, int b, float degrees) {
        double cos = Math.cos(Math.toRadians(degrees));
        double sin = Math.sin(Math.toRadians(degrees));
        double pa = p[a] * cos - p[b] * sin;
        p[b] = p[a] * sin + p[b] * cos;
        p[a] = pa;
    }

    private float[] vertexBox() {
        float[] box = {Float.MAX_VALUE, Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE};
        for (float[] vertices : data.parts.values()) {
            for (int i = 0; i < vertices.length; i += 5) {
                for (int axis = 0; axis < 3; axis++) {
                    box[axis] = Math.min(box[axis], vertices[i + axis]);
                    box[axis + 3] = Math.max(box[axis + 3], vertices[i + axis]);
                }
            }
        }
        return box[0] > box[3] ? new float[6] : box;
    }

    /** Draws every part through the model buffer. */
    public void renderAll() {
        render(RenderManager.getBuffer(false));
    }

    /** Draws the named part through the buffer; nothing when the model has no such part. */
    public void drawPart(String part, RenderBuffer buffer) {
        float[] vertices = data.parts.get(part);
        if (vertices != null) {
            buffer.draw(vertices);
        }
    }

    /** Another name of drawPart. */
    public void renderPart(String part, RenderBuffer buffer) {
        drawPart(part, buffer);
    }
}
