/*
 * Request-reply packet. write sends a name. read builds a new positions list from a count and that
 * many entries, each a StatType ordinal and two doubles turned into a Stat. getPositions and
 * getPayload return null until read has run.
 */
package unnamed;

import io.netty.buffer.ByteBufOutputStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class PositionListPacket implements WritablePacket<List<Stat>> {

    private List<Stat> positions;
    private String name;


    public PositionListPacket(String name) {
        this.name = name;
    }

    public PositionListPacket() {

    }
    @Override
    public void write(ByteBufOutputStream data) throws IOException {
        data.writeUTF(name);
    }

    @Override
    public void read(NbtReader data) throws IOException {
        // A fresh list on each read, so a list returned earlier is not changed by a later read.
        positions = new ArrayList<>();

        int count = data.readInt();

        for (int i = 0; i < count; i++) {
            StatType type = StatType.values()[data.readInt()];
            // Java evaluates arguments left to right, so the two doubles go to Stat in the order
            // they were read.
            Stat stat = new Stat(type, data.readDouble(), data.readDouble());

            positions.add(stat);
        }
    }

    @Nullable
    public List<Stat> getPositions() {
        return positions;
    }

    @Nullable
    @Override
    public List<Stat> getPayload() {
        return getPositions();
    }


}
