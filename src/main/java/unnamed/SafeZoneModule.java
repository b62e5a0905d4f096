package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The players still protected after leaving a safe zone: the seconds left, by name. */
public class SafeZoneModule implements ClientModule {
    public final Map<String, Integer> protectionTimes = new ConcurrentHashMap<>();

    @Override
    public ClientModule getSelf() {
        return this;
    }

    @Override
    public void onLoad() {
    }
}
