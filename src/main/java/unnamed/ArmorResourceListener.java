/*
 * Serves as a packet whose write hook reads one unit via UnitSerializer.
 */
package unnamed;

import java.io.IOException;

public class ArmorResourceListener implements SimplePacket {

    @Override
    public void write(NbtReader reader) throws IOException {
        UnitSerializer.readUnit(reader);
    }

}
