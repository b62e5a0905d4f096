package unnamed;

import io.netty.buffer.ByteBufOutputStream;

import java.io.IOException;

import org.lwjgl.util.vector.Vector3f;

/**
 * Asks the game server to place a model freely: its position and the part of it within its block, its rotation and
 * scale, the model name, how it is placed, and its box. Wire order: position, fraction, rotation, scale (each x, y, z
 * as floats), the model name and the render type's name (UTF strings), then the box's minX, minY, minZ, maxX, maxY,
 * maxZ (doubles).
 */
public class ModelPlacementPacket implements ByteBufPacket {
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

    public ModelPlacementPacket() {
        this(new Vector3f(), new Vector3f(), new Vector3f(), new Vector3f(), "", BlockBase.RenderType.ADVANCED, BoundingBox.create(0, 0, 0, 0, 0, 0));
    }

    @Override
    public void write(ByteBufOutputStream buf) throws IOException {
        writeVector(buf, position);
        writeVector(buf, fraction);
        writeVector(buf, rotation);
        writeVector(buf, scale);
        buf.writeUTF(model);
        buf.writeUTF(type.getName());
        buf.writeDouble(bounds.minX);
        buf.writeDouble(bounds.minY);
        buf.writeDouble(bounds.minZ);
        buf.writeDouble(bounds.maxX);
        buf.writeDouble(bounds.maxY);
        buf.writeDouble(bounds.maxZ);
    }

    /** A vector: its x, y and z as floats. */
    static void writeVector(ByteBufOutputStream buf, Vector3f vector) throws IOException {
        buf.writeFloat(vector.x);
        buf.writeFloat(vector.y);
        buf.writeFloat(vector.z);
    }
}
