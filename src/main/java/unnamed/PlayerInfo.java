/*
 * A mutable record of one player: only the name is fixed when it is made, while role, helmet and
 * faction stay null, time zero and online false until their setters run, so readers must expect
 * those defaults before the server's data arrives.
 */
package unnamed;

/** What the game server tells of a player: name, role, time, helmet, online flag and faction. */
public class PlayerInfo {
    /**
     * ProfileRegistry files each instance under this name, so keeping it final keeps that key
     * stable.
     */
    private final String name;
    private PlayerRole role;
    private long time;
    private ItemStack2 helmet;
    private boolean online;
    private MetroFaction faction;

    public PlayerInfo(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlayerRole getRole() {
        return role;
    }

    public void setRole(PlayerRole role) {
        this.role = role;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public ItemStack2 getHelmet() {
        return helmet;
    }

    public void setHelmet(ItemStack2 helmet) {
        this.helmet = helmet;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public MetroFaction getFaction() {
        return faction;
    }

    public void setFaction(MetroFaction faction) {
        this.faction = faction;
    }
}
