package unnamed;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * What the game server tells the client of its own player: faction, karma, effects, stats, equipment, storage,
 * completed ids and names. Each snapshot replaces the equipment as a whole once all its groups are set.
 */
public class PlayerData {
    private MetroFaction faction;
    private int karma;
    private int visibleKarma;
    private final Map<EffectType, TimedEffect> effects = new EnumMap<>(EffectType.class);
    private final Map<StatType, Stat> stats = new EnumMap<>(StatType.class);
    private final Map<StatType, Double> statExperience = new EnumMap<>(StatType.class);
    private Map<ItemRegistry.Slot, List<InventoryRecord>> equipment = new HashMap<>();
    private Map<ItemRegistry.Slot, List<InventoryRecord>> incomingEquipment = new HashMap<>();
    private final Map<Integer, List<InventoryRecord>> storage = new HashMap<>();
    public final Set<Integer> completedIds = new LinkedHashSet<>();
    private List<String> names = new ArrayList<>();

    public MetroFaction getFaction() {
        return faction;
    }

    public void setFaction(MetroFaction faction) {
        this.faction = faction;
    }

    public int getKarma() {
        return karma;
    }

    public void setKarma(int karma) {
        this.karma = karma;
    }

    public int getVisibleKarma() {
        return visibleKarma;
    }

    public void setVisibleKarma(int visibleKarma) {
        this.visibleKarma = visibleKarma;
    }

    public Map<EffectType, TimedEffect> getEffects() {
        return effects;
    }

    /** Each stat is at its base value until the game server's snapshot sets it. */
    public PlayerData() {
        for (StatType type : StatType.values()) {
            stats.put(type, new Stat(type, type.getBaseValue()));
        }
    }

    public Stat getStat(StatType type) {
        return stats.get(type);
    }

    /** The stat's level, and the experience gained towards its next one. */
    public void setStat(StatType type, double level, double experience) {
        stats.put(type, new Stat(type, level));
        statExperience.put(type, experience);
    }

    public double getStatExperience(StatType type) {
        return statExperience.getOrDefault(type, 0.0);
    }

    /** Kept aside until refreshEquipment. */
    public void setEquipment(List<InventoryRecord> group, ItemRegistry.Slot slot) {
        incomingEquipment.put(slot, group);
    }

    /** The groups set since the last refresh become the equipment; a slot none was set for is empty. */
    public void refreshEquipment() {
        equipment = incomingEquipment;
        incomingEquipment = new HashMap<>();
    }

    public List<InventoryRecord> getEquipment(ItemRegistry.Slot slot) {
        return equipment.get(slot);
    }

    public void setStorage(List<InventoryRecord> group, int index) {
        storage.put(index, group);
    }

    public List<InventoryRecord> getStorage(int index) {
        return storage.get(index);
    }

    public List<String> getNames() {
        return names;
    }

    public void setNames(List<String> names) {
        this.names = names;
    }

    /** The player's inventory (the wallet's slots). */
    public ItemRegistry getInventory() {
        return GameClient.instance.getWallet().getRegistry();
    }

    /** The quick-use cooldown, the boost, the gas mask and the charge, as the game server last sent them. */
    private int cooldown;
    private int experience;
    private boolean boost;
    private boolean gasMask;
    private boolean gasMaskWorn;
    private int overheat;

    public int getCooldown() {
        return cooldown;
    }

    public int getExperience() {
        return experience;
    }

    public boolean hasBoost() {
        return boost;
    }

    public boolean hasGasMask() {
        return gasMask;
    }

    public boolean isGasMaskWorn() {
        return gasMaskWorn;
    }

    public int getOverheat() {
        return overheat;
    }

    /** Whether the player wears armour in any armour slot. */
    public boolean hasArmor() {
        for (ItemRegistry.Slot slot : ItemRegistry.ARMOR_SLOTS) {
            if (getInventory().getStack(slot.getIndex()) != null) return true;
        }
        return false;
    }

    /** Whether the armour piece is in its slot. */
    public boolean isArmorWorn(ItemBase item) {
        ItemStack2 worn = item instanceof Unit unit ? getInventory().getStack(unit.getSlots().get(0).getIndex()) : null;
        return worn != null && worn.getItem() == item;
    }
}
