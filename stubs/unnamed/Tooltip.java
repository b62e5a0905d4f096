// Stand-in for the lines of an item's tooltip (host: Minecraft).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class Tooltip {
    public final List<String> lines = new ArrayList<>();
}
