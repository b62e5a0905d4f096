/*
 * Keeps the global list of sound zones behind one class lock, so additions, lookups, removals,
 * iteration and NBT loading do not interleave. Zones are matched by block coordinates alone.
 * loadZones passes each entry of the "list" tag through addZone, which drops zones whose station
 * is not registered.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class AudioZoneRegistry {
	
	private static final List<AudioZone> ZONES = new ArrayList<>();
	
	/**
	 * The consumer runs while the class lock is held.
	 */
	public static synchronized void forEachZone(Consumer<AudioZone> addendum) {
		ZONES.forEach(addendum);
	}
	
	public static synchronized void addZone(AudioZone zone) {
		// Skip zones whose station is not registered
		int index = zone.stationId & 0xff;
		// A zone loaded before registerStations has filled its slot is dropped here.
		if(index >= StationRegistry.STATIONS.length || StationRegistry.STATIONS[index] == null) return;

		ZONES.add(zone);
	}
	
	public static synchronized AudioZone findZone(World world, int x, int y, int z) {
		// Returns the first match; addZone does not stop several zones from sharing one position.
		for (AudioZone AudioZone : ZONES)
			if (AudioZone.posX == x && AudioZone.posY == y && AudioZone.posZ == z)
				return AudioZone;
		
		return null;
	}
	
	public static synchronized void removeZone(World world, int x, int y, int z) {
		// Removes every zone at that position, not just the first one.
		ZONES.removeIf((t) -> t.posX == x && t.posY == y && t.posZ == z);
	}
	
	public static synchronized void loadZones(NbtCompound compound) {
		ValueList list = (ValueList) compound.get("list");
		
		if(list == null) return;
		
		for (int i = 0; i < list.size(); i++)
			addZone(AudioZone.readNbt(list.get(i)));
	}
	
}
