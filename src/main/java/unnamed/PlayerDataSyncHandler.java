/*
 * Rebuilds the client's player data from one server snapshot read strictly in sequence: faction,
 * optional clan, karma, effects, stats, equipment groups, storage groups, completed ids, then
 * names. Most sections are an int count followed by that many entries, so any mismatch with the
 * sender in order or count shifts every later read. Enums arrive as ordinals indexed into
 * values(). Effects and completed ids are cleared before being refilled. Equipment is refreshed
 * once, after all equipment groups are set and before storage is read.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PlayerDataSyncHandler implements SimplePacket {
    public final PerksModule perks = (PerksModule) ScreenKind.PERKS.getModule();

    @Override
    public void write(NbtReader data) throws IOException {
        // The ordinal indexes MetroFaction.values(); an out-of-range value throws
        // ArrayIndexOutOfBoundsException.
        GameClient.instance.getPlayerData().setFaction(MetroFaction.values()[data.readInt()]);

        // The clan block is on the wire only when the faction just set is not NONE, so the sender
        // must follow the same rule.
        if (GameClient.instance.getPlayerData().getFaction() != MetroFaction.NONE) {
            Soldier remoteClan = new Soldier("");
            // A boolean flag says whether a clan body follows; without one, the placeholder keeps
            // its empty name and the current clan is set to null.
            if (data.readBoolean()) remoteClan = remoteClan.readFrom(data);
            if (remoteClan.getName().isEmpty())
                ClanManager.INSTANCE.setCurrentClan((Soldier) null);
            else
                ClanManager.INSTANCE.setCurrentClan(remoteClan);
        }

        // Visible karma comes before actual karma on the wire, the reverse of the order in which
        // the setters are called.
        int karmaVisual = data.readInt();
        int karma = data.readInt();
        GameClient.instance.getPlayerData().setKarma(karma);
        GameClient.instance.getPlayerData().setVisibleKarma(karmaVisual);

        int activeEffectsCount = data.readInt();

        // Cleared first so effects the server no longer lists are dropped; a count of 0 leaves the
        // map empty.
        GameClient.instance.getPlayerData().getEffects().clear();

        for (int i = 0; i < activeEffectsCount; i++) {
            EffectType type = EffectType.values()[data.readInt()];
            long startTime = data.readLong();
            long effectTime = data.readLong();
            // Effects are keyed by type, so a repeated type in the snapshot replaces the earlier
            // entry.
            TimedEffect effect = new TimedEffect(type, effectTime);
            effect.setStartTime(startTime);
            GameClient.instance.getPlayerData().getEffects().put(type, effect);
        }

        int statsCount = data.readInt();

        // Only the stats listed here are overwritten; this loop does not clear any others.
        for (int i = 0; i < statsCount; i++) {
            StatType statType = StatType.values()[data.readInt()];

            double level = data.readDouble();
            double experience = data.readDouble();

            GameClient.instance.getPlayerData().setStat(statType, level, experience);
        }

        int inventoryGroupsCount = data.readInt();

        // Each equipment group is a record list followed by the int index of its slot.
        for (int i = 0; i < inventoryGroupsCount; i++) {
            List<InventoryRecord> group = this.readRecordList(data);
            ItemRegistry.Slot slot = ItemRegistry.Slot.byIndex(data.readInt());
            GameClient.instance.getPlayerData().setEquipment(group, slot);
        }

        // Runs once after all equipment groups are stored, not once per group.
        GameClient.instance.getPlayerData().refreshEquipment();

        int storageGroupsCount = data.readInt();

        // Storage groups use the same layout as equipment: records first, then the group index.
        for (int i = 0; i < storageGroupsCount; i++) {
            List<InventoryRecord> group = this.readRecordList(data);
            int groupIndex = data.readInt();
            GameClient.instance.getPlayerData().setStorage(group, groupIndex);
        }

        GameClient.instance.getPlayerData().completedIds.clear();
        int completedCount = data.readInt();
        for (int i = 0; i < completedCount; i++) {
            GameClient.instance.getPlayerData().completedIds.add(data.readInt());
        }
        // Names use the generic readList: an int count, then that many UTF strings.
        GameClient.instance.getPlayerData().setNames(readList(data, data::readUTF));
    }

    /**
     * Works like a supplier that may throw IOException, so method references such as data::readUTF
     * fit.
     */
    private interface Reader<T> {
        T read() throws IOException;
    }

    /** An int count followed by that many values, each read by the reader. */
    private static <T> List<T> readList(NbtReader data, Reader<T> reader) throws IOException {
        List<T> list = new ArrayList<>();
        // Counts down from the read count; a count of zero or less reads nothing and returns an
        // empty list.
        for (int i = data.readInt(); i > 0; i--) {
            list.add(reader.read());
        }
        return list;
    }

    /**
     * Count-prefixed layout like readList, with readRecord used for each entry.
     */
    private List<InventoryRecord> readRecordList(NbtReader data) throws IOException {
        List<InventoryRecord> inventoryRecord = new ArrayList<>();

        int inventoryRecordSize = data.readInt();

        for (int slot = 0; slot < inventoryRecordSize; slot++) {
            inventoryRecord.add(this.readRecord(data));
        }

        return inventoryRecord;
    }

    /**
     * Record layout is four doubles (x and y offset, x and y size), two longs for cooldown and max
     * cooldown, a UUID string, then a StatType ordinal.
     */
    private InventoryRecord readRecord(NbtReader data) throws IOException {
        double xOffset = data.readDouble();
        double yOffset = data.readDouble();
        double xSize = data.readDouble();
        double ySize = data.readDouble();
        long cooldown = data.readLong();
        long maxCooldown = data.readLong();
        // UUID.fromString throws IllegalArgumentException on a malformed string, which aborts the
        // rest of the sync.
        UUID uuid = UUID.fromString(data.readUTF());

        StatType itemType = StatType.values()[data.readInt()];

        return new InventoryRecord(itemType, uuid, xOffset, yOffset, xSize, ySize, cooldown, maxCooldown);
    }
}
