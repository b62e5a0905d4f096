// Stand-in for the game's sound manager (host: Minecraft). Plays nothing; it records each sound it was asked to play
// and to stop, and marks a played sound active until it is stopped.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SoundManager {
    public final List<ControlledSound> played = Collections.synchronizedList(new ArrayList<>());
    public final List<ControlledSound> stopped = Collections.synchronizedList(new ArrayList<>());

    public void play(ControlledSound sound) {
        played.add(sound);
        sound.setActive(true);
    }

    public void stop(ControlledSound sound) {
        stopped.add(sound);
        sound.setActive(false);
    }

    /** The game's settings, which keep the volume of each sound category (the game hands them over when it starts). */
    public GameSettings settings;

    /** A volume as the sound settings show it. */
    public String formatVolume(float volume) {
        return volume == 0.0F ? "OFF" : (int) (volume * 100.0F) + "%";
    }
}
