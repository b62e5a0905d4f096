package unnamed;

import org.lwjgl.util.vector.Vector3f;

/**
 * Asks the game server to place a model freely: its position and the part of it within its block, its rotation and
 * scale, the model name, how it is placed, and its box.
 */
public class ModelPlacementPacket {
    public final Vector3f position;
    public final Vector3f fraction;
    public final Vector3f rotation;
    public final Vector3f scale;
    public final String model;
    public final BlockBase.RenderType type;
    public final BoundingBox bounds;

    public ModelPlacementPacket(Vector3f position, Vector3f fraction, Vector3f rotation, Vector3f scale, String model, BlockBase.RenderType type, BoundingBox bounds) {
        this.position = position;
        this.fraction = fraction;
        this.rotation = new Vector3f(rotation);
        this.scale = new Vector3f(scale);
        this.model = model;
        this.type = type;
        this.bounds = bounds;
    }
}
