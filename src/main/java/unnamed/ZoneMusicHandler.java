package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/*
 * Client-side only: relies on the client instance and its player.
 */
public class ZoneMusicHandler {
	
	/**
	 * Copy-on-write lets tracks be added and removed in the same tick as iteration without
	 * concurrent modification errors.
	 */
	static final List<RadioTrack> activeTracks = new CopyOnWriteArrayList<>();
	
	static final AtomicInteger maxLevel = new AtomicInteger();
	
	@SubscribeEvent
	public void onWorldUnload(TickEvents.ClientTickEvent event) {
		if ((Minecraft.getInstance() == null || Minecraft.getInstance().world == null) && !activeTracks.isEmpty()) {
			activeTracks.forEach(RadioTrack::stop);
			activeTracks.clear();
		}
	}
	
	@SubscribeEvent
	public void onClientTick(TickEvents.PlayerTick event) {
		// Runs once per player tick, in the start phase only, and only while the player's zone
		// data is active.
		if (!((EntityPlayer2) event.entity).world.isRemote || event.phase == TickEvents.TickPhase.END) return;
		if(Minecraft.getInstance().player == null) return;
		
		EntityPlayer2 player = Minecraft.getInstance().player;
		
		maxLevel.set(0);
		
		// Get all the tracks in range and at the highest level
		// and store them here for future reference
		ArrayList<RadioTrack> stations = new ArrayList<>();
		
		AudioZoneRegistry.forEachZone((zone) -> {
			if(zone.distanceTo(player) > zone.radius) return;
			// Only zones at the highest level in range count: with levels 1 and 3 in range, only
			// level 3 stations play; equal levels all play.
			if(zone.level < maxLevel.get()) return;
			
			if(zone.level > maxLevel.get()) {
				maxLevel.set(zone.level);
				stations.clear();
			}
			
			if(!stations.contains(zone.getStation()))
				stations.add(zone.getStation());
			zone.getStation().zoneVolume = zone.volume;
		});
		
		// Check for tracks that already playing but no longer available
		// Activate the fading in same loop
		activeTracks.forEach((p) -> {
			// Tracks leaving range fade out rather than stopping, and stay in the list until the
			// fade ends.
			if(!stations.contains(p) && !p.isStopped())
				p.startFade();
		});
		
		// Remove tracks that already playing and now finished
		// Start playing a new tracks and get them under control
		activeTracks.removeIf((p) -> !stations.contains(p) && p.isStopped());
		
		stations.forEach((s) -> {
			if(!activeTracks.contains(s)) {
				activeTracks.add(s);
				// New tracks start at full volume; update() below then drives fading and replay.
				s.play();
			}
		});
		
		// Update all playing tracks
		activeTracks.forEach(RadioTrack::update);
	}
	
}
