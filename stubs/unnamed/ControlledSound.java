// Stand-in for a sound whose volume can change while it plays (host: the game's sound system). It plays nothing; it
// keeps its volume and whether it is playing.
package unnamed;

public class ControlledSound {
    private float volume = 1.0F;
    private boolean active;

    public float getVolume() {
        return volume;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    /** True from the time the sound manager plays it until it is stopped. */
    public boolean isActive() {
        return active;
    }

    void setActive(boolean active) {
        this.active = active;
    }

    public void stop() {
        active = false;
    }
}
