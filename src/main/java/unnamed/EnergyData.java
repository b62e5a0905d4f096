package unnamed;

import java.util.Map;
import java.util.WeakHashMap;

/** A player's energy, as the game server sends it: the amount, whether it is active, enabled, and its level. */
public class EnergyData {
    private static final Map<EntityPlayer2, EnergyData> byPlayer = new WeakHashMap<>();

    private float energy;
    private boolean active;
    private boolean enabled;
    private int level;

    /** The player's energy, made on first use. */
    public static synchronized EnergyData of(EntityPlayer2 player) {
        return byPlayer.computeIfAbsent(player, p -> new EnergyData());
    }

    public void update(float energy, boolean active) {
        this.energy = energy;
        this.active = active;
    }

    public float getEnergy() {
        return energy;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
