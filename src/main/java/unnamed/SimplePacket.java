/*
 * Incoming packet that reads its own body from an NbtReader.
 */
package unnamed;

import java.io.IOException;

public interface SimplePacket extends Packet {

    void write(NbtReader reader) throws IOException;

}
