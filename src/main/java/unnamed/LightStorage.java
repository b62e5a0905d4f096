package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The client's lights, by block, as the server's light messages set them. */
public class LightStorage {
    private static final Map<List<Integer>, LightData> lights = new ConcurrentHashMap<>();

    public static LightData get(int x, int y, int z) {
        return lights.get(List.of(x, y, z));
    }

    public static List<LightData> getLights() {
        return new ArrayList<>(lights.values());
    }

    /** Puts the light at the block, in place of any light there; the world around it is relit at the next update. */
    public static void put(int x, int y, int z, LightData light) {
        light.position.set(x, y, z);
        lights.put(List.of(x, y, z), light);
        LightUpdater.changed(light);
    }

    public static void remove(int x, int y, int z) {
        LightData light = lights.remove(List.of(x, y, z));
        if (light != null) {
            LightUpdater.changed(light);
        }
    }

    public static void clear() {
        lights.clear();
    }
}
