/*
 * Holds the fixed-size station table and fills it. registerStations writes slots 0–18, each
 * through createStation with a delay of 400. That call builds a track with a file sound on the
 * client and a track without a sound elsewhere. Every create stores the new track in its slot,
 * replacing any earlier one, and returns it.
 */
package unnamed;

public class StationRegistry {
	
	// max 255 stations
	public static final RadioTrack[] STATIONS = new RadioTrack[255];
	
	/*
	 * 0-5 Music
	 * 6-12 Noise
	 * 13-18 Cursed places
	 */
	public static void registerStations() {
		// Zones save this slot number, so moving a path to another slot changes what saved zones
		// play.
		registerStation("Stations/Music/Reich", 0);
		registerStation("Stations/Music/Redline", 1);
		registerStation("Stations/Music/Polis", 2);
		registerStation("Stations/Music/Neutral", 3);
		registerStation("Stations/Music/Hansa", 4);
		registerStation("Stations/Music/Bandits", 5);

		// Noise Track Station
		registerStation("Stations/Noise/Station1", 6);
		registerStation("Stations/Noise/Station2", 7);
		registerStation("Stations/Noise/Station3", 8);
		registerStation("Stations/Noise/Station4", 9);
		registerStation("Stations/Noise/Station5", 10);
		registerStation("Stations/Noise/Station6", 11);
		registerStation("Stations/Noise/Station7", 12);
		
		registerStation("CursedPlace/\u0421ursedplace1", 13);
		registerStation("CursedPlace/\u0421ursedplace2", 14);
		registerStation("CursedPlace/\u0421ursedplace3", 15);
		registerStation("CursedPlace/\u0421ursedplace4", 16);
		registerStation("CursedPlace/\u0421ursedplace5", 17);
		registerStation("CursedPlace/\u0421ursedplace6", 18);
	}
	
	/** Registers a new RadioTrack */
	public static RadioTrack registerStation(String path, int id) {
		// 8 * 50 = 400, which RadioTrack.update counts in calls while the sound is inactive before
		// replaying it.
		return StationRegistry.createStation(path, id, 8 * 50);
	}
	
	/** Creates a new RadioTrack, with sound only on the client */
	public static RadioTrack createStation(String path, int id, int delay) {
		// Decided per call from FML's current side.
		boolean side = cpw.mods.fml.common.FMLCommonHandler.instance().getSide().isClient();
		
		if(side)
			return createSoundStation(path, id, delay);
		else
			return createSilentStation(path, id, delay);
	}
	
	public static RadioTrack createSoundStation(String path, int id, int delay) {
		// The sound file path gets an "SFX/" prefix, for example "SFX/Stations/Music/Reich", while
		// the track name keeps the bare path; id must be 0–254 or the store throws
		// ArrayIndexOutOfBoundsException.
		return STATIONS[id] = new RadioTrack(new FileSound("SFX/" + path, Minecraft.getInstance().getSoundManager()), (byte) id, path, delay);
	}

	public static RadioTrack createSilentStation(String path, int id, int delay) {
		// Leaves the track's sound field null.
		return STATIONS[id] = new RadioTrack((byte) id, path, delay);
	}
	
}
