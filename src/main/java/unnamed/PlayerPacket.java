/*
 * Incoming packet that reads its own body given the player who sent it.
 */
package unnamed;

import java.io.IOException;

public interface PlayerPacket extends Packet {

    void write(EntityPlayer2 player, NbtReader reader) throws IOException;

}
