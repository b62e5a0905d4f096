package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The armour put on in an item grid screen, waiting to be worn: the grid screen wears each at its next tick. */
public final class Territories {
    public static final List<ItemStack2> pendingStacks = new ArrayList<>();

    private Territories() {
    }
}
