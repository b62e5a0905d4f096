package unnamed;

import io.netty.buffer.ByteBufOutputStream;

import java.io.IOException;

import org.lwjgl.util.vector.Vector3f;

/**
 * Asks the game server to place the held model on the block grid: the block and side used, the hit and the scale.
 * Wire order: x, y, z, side (ints), hitX, hitY, hitZ, then the scale's x, y, z (floats).
 */
public class StandardPlacementPacket implements ByteBufPacket {
    public final int x;
    public final int y;
    public final int z;
    public final int side;
    public final float hitX;
    public final float hitY;
    public final float hitZ;
    public final Vector3f scale;

    public StandardPlacementPacket(int x, int y, int z, int side, float hitX, float hitY, float hitZ, Vector3f scale) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.side = side;
        this.hitX = hitX;
        this.hitY = hitY;
        this.hitZ = hitZ;
        this.scale = new Vector3f(scale);
    }

    public StandardPlacementPacket() {
        this(0, 0, 0, 0, 0, 0, 0, new Vector3f());
    }

    @Override
    public void write(ByteBufOutputStream buf) throws IOException {
        buf.writeInt(x);
        buf.writeInt(y);
        buf.writeInt(z);
        buf.writeInt(side);
        buf.writeFloat(hitX);
        buf.writeFloat(hitY);
        buf.writeFloat(hitZ);
        ModelPlacementPacket.writeVector(buf, scale);
    }
}
