package unnamed;

/** A station on the map that a guide takes the player to, for a cost; current when the player is there. */
public class Waypoint implements Faction {
    private final String type, nameKey, iconName;
    private final int x, y, z, cost;
    private final boolean current;

    public Waypoint(String type, String nameKey, String iconName, int x, int y, int z, int cost, boolean current) {
        this.type = type;
        this.nameKey = nameKey;
        this.iconName = iconName;
        this.x = x;
        this.y = y;
        this.z = z;
        this.cost = cost;
        this.current = current;
    }

    @Override
    public String getType() {
        return type;
    }

    public String getNameKey() {
        return nameKey;
    }

    public String getIconName() {
        return iconName;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZ() {
        return z;
    }

    /** The cost by the given price scale. */
    public int getCost(float scale) {
        return Math.round(cost * scale);
    }

    public boolean isCurrent() {
        return current;
    }
}
