// Stand-in for the game's sound library (host: paulscode SoundSystem). Plays nothing; it keeps the raw audio fed to each
// stream, by stream name.
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class SoundSystem {
    public static final SoundSystem instance = new SoundSystem();

    public final Map<String, List<byte[]>> streams = new ConcurrentHashMap<>();

    public void feedRawAudioData(String source, byte[] data) {
        streams.computeIfAbsent(source, name -> new CopyOnWriteArrayList<>()).add(data);
    }
}
