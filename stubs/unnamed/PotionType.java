// Stand-in for the game's effect kinds (host: Minecraft's Potion): by id, 1 to 23; healing (6), harm (7) and
// saturation (23) act at once.
package unnamed;

public class PotionType {
    public static final PotionType[] registry = new PotionType[32];

    static {
        for (int id = 1; id <= 23; id++) registry[id] = new PotionType(id, id == 6 || id == 7 || id == 23);
    }

    public final int id;
    private final boolean instant;

    public PotionType(int id, boolean instant) {
        this.id = id;
        this.instant = instant;
    }

    public boolean isInstant() {
        return instant;
    }
}
