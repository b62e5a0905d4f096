package unnamed;

import io.netty.buffer.ByteBufOutputStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Asks the game server for the map's stations; its answer, under the same packet, replaces the map's stations: their
 * count, then for each its name, layer, faction type, order, x, z, size and tooltip lines (count, then each line).
 */
public class MapRequestPacket implements ByteBufPacket, SimplePacket {
    @Override
    public void write(ByteBufOutputStream buf) {
    }

    @Override
    public void write(NbtReader reader) throws IOException {
        List<MapStation> stations = new ArrayList<>();
        for (int count = reader.readInt(); count > 0; count--) {
            MapStation.Info info = new MapStation.Info(reader.readString(), reader.readInt());
            String type = reader.readString();
            int order = reader.readInt();
            float x = reader.readFloat(), z = reader.readFloat(), size = reader.readFloat();
            List<String> lines = new ArrayList<>();
            for (int line = reader.readInt(); line > 0; line--) {
                lines.add(reader.readString());
            }
            stations.add(new MapStation(info, new MapStation.Details(lines), type, order, x, z, size));
        }
        ((MapData) ScreenKind.MAP.getModule()).setStations(stations);
    }
}
