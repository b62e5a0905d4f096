package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The GUI elements' textures by path, each read once. */
public class LayerRegistry {
    private static final Map<String, LayerTexture> textures = new ConcurrentHashMap<>();

    public static LayerTexture getTexture(String path) {
        return textures.computeIfAbsent(path, LayerTexture::new);
    }
}
