/*
 * Reads a station name and a faction index, looks the station up by name, and sets its faction
 * only when one is found.
 */
package unnamed;

import java.io.IOException;

public class ConfigUpdatePacketHandler implements SimplePacket {

	@Override
	public void write(NbtReader reader) throws IOException {
		String name = reader.readUTF();
		MetroFaction faction = MetroFaction.values()[reader.readInt()];
		MetroStation station = MetroStationRegistry.instance.find(name);

		if (station != null)
		{
			station.setFaction(faction);
		}

	}
}
