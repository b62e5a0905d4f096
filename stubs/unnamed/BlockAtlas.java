// Stand-in for the game's block texture atlas (host: Minecraft): hands out an icon for each texture name, spanning the
// whole texture; it keeps the icons by name, each numbered in the order it came.
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BlockAtlas implements IconRegister {
    public static final BlockAtlas blocks = new BlockAtlas();
    public static final BlockAtlas items = new BlockAtlas();

    public final Map<String, Icon> icons = new ConcurrentHashMap<>();

    @Override
    public RenderEffect registerIcon(String name) {
        return icons.computeIfAbsent(name, key -> new Icon(key, icons.size()));
    }

    /** An icon of the atlas, with its index among the atlas's icons. */
    public record Icon(String getTextureName, int getIndex) implements TextureSource, IndexedPosition {
        public String getIconName() {
            return getTextureName;
        }

        @Override
        public double getInterpolatedU(double u) {
            return u / 16.0D;
        }

        @Override
        public double getInterpolatedV(double v) {
            return v / 16.0D;
        }
    }
}
