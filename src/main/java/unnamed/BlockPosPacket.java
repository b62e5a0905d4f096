/*
 * Carries three block coordinates and writes them as three big-endian ints, x then y then z, 12
 * bytes in all. The no-argument constructor leaves all three at zero.
 */
package unnamed;

import io.netty.buffer.ByteBufOutputStream;

import java.io.IOException;

public class BlockPosPacket implements ByteBufPacket {
   private int x;
   private int y;
   private int z;

   public BlockPosPacket(int x, int y, int z) {
      this.x = x;
      this.y = y;
      this.z = z;
   }

   public BlockPosPacket() {
   }

   @Override
   public void write(ByteBufOutputStream sender) throws IOException {
      sender.writeInt(this.x);
      sender.writeInt(this.y);
      sender.writeInt(this.z);
   }
}
