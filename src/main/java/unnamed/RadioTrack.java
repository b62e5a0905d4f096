package unnamed;

/**
 * Tracks built by the id-only constructor have no sound; every method that touches sound needs one
 * set.
 */
public class RadioTrack {
	
	public final String name;
	
	/** Station id, index into StationRegistry.STATIONS */
	public final byte id;
	
	/** Ticks to wait before replaying a finished sound */
	private final int delayTicks;
	
	/** Sound Instance */
	public volatile ControlledSound sound;
	
	// True while fading out
	private boolean fading = false;
	
	// True if source was stopped
	private volatile boolean stopped = false;
	
	// Counts ticks to delay restore
	private int tickCounter = 0;
	
	/** The volume of the zone it plays for, which every start takes */
	public float zoneVolume = 1.0f;
	
	public RadioTrack(ControlledSound playSound, byte id, String name, int delay) {
		this.sound = playSound;
		this.id = id;
		this.name = name;
		
		this.delayTicks = delay;
	}
	
	public RadioTrack(byte id, String name, int delay) {
		this.id = id;
		this.name = name;
		
		this.delayTicks = delay;
	}
	
	public boolean isStopped() { return stopped; }
	
	public boolean isFading() { return fading; }
	
	public boolean isSourceActive() {
		return this.sound.isActive();
    }
	
	public void update() {
		if(this.isFading()) {
            if(this.getVolume() <= 0.0f) {
            	this.stop();
            	return;
            }
            
            // Fading lowers volume by 0.015 per update, so a fade from 1.0 takes about 67 updates
            // before stop().
            this.setVolume(this.getVolume() - 0.015f);
        }
		
		// An inactive source restarts only after the counter passes delayTicks; with the
		// registry's 400 this is the 402nd inactive update.
		if(!this.isSourceActive()) {
			int stopDelayThreshold = delayTicks;
			if(tickCounter > stopDelayThreshold)
				this.play();
			else
				tickCounter++;
		}
	}
	
	public float getVolume() {
		return sound.getVolume();
	}
	
	public void setVolume(float volume) {
		sound.setVolume(volume);
	}
	
	public void startFade() {
		this.fading = true;
	}

	public void play() {
		// Every start resets volume to the zone's and clears fade, stop and delay state, even mid-fade.
		Minecraft.getInstance().getSoundManager().play(this.sound);
		this.setVolume(this.zoneVolume);
		this.fading = false;
		this.stopped = false;
		this.tickCounter = 0;
	}

	public void stop() {
		this.sound.stop();
		// Stopped on the instance and through the sound manager; stopped stays true until the next
		// play().
		Minecraft.getInstance().getSoundManager().stop(this.sound);
		this.stopped = true;
		this.fading = false;
		this.tickCounter = 0;
	}
	
}
