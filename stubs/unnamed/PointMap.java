// Stand-in for the game's int-keyed hash map (host: Minecraft).
package unnamed;

import java.util.HashMap;

public class PointMap extends HashMap<Integer, Object> {
}
