/*
 * Rebuilds the map screen's waypoint list from a server message. read clears the list held by the
 * MAP module, reads a count, then reads one record per waypoint. A record of type 1 with an
 * outpost id other than -1 becomes a pair of outpost waypoints. Every other record becomes an
 * OutpostMarker built from its own fields, with optional reward items and quests. encode sends an
 * empty body.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

public class MapWaypointsPacket extends AbstractPacket {

    public static AbstractPacket create() {
        return new MapWaypointsPacket();
    }

    @Override
    public ByteBuf encode(ByteBuf out) {
        return out;
    }

    @Override
    public void decode(ByteBuf in) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public AbstractPacket read(ByteBuf in) {
        MapData mapData = (MapData) ScreenKind.MAP.getModule();
        // Clearing first means each message replaces the whole list; a count of zero leaves the
        // map with no waypoints.
        mapData.getWaypoints().clear();
        int count = in.readInt();
        for (int i = 0; i < count; i++) {
            // Every record starts with these fixed fields in this order. They are read even where
            // the branch below ignores some of them, which keeps the buffer in step with the
            // record layout.
            byte type = in.readByte();
            short outpostId = in.readShort();
            int markerId = in.readInt();
            int x = in.readInt();
            int y = in.readInt();
            int z = in.readInt();
            String name = PacketIo.readString(in);
            String kind = PacketIo.readString(in);
            String reward = PacketIo.readString(in);
            short iconSize = in.readShort();
            boolean isWorldBoss = in.readBoolean();
            byte raid = in.readByte();
            short requiredLevel = in.readShort();
            byte rewardPreviewCount = in.readByte();
            byte quests = in.readByte();
            // Outpost records take their positions from the OUTPOST module rather than from x, y
            // and z, and the reward waypoint is added before the outpost waypoint. This branch
            // reads no further data for the record.
            if (type == 1 && outpostId != -1) {
                OutpostWaypoint waypoint = new OutpostWaypoint(outpostId, markerId, name, kind, reward);
                OutpostRewardWaypoint outpostWaypoint = new OutpostRewardWaypoint(outpostId, markerId, kind);
                mapData.getWaypoints().add(outpostWaypoint);
                mapData.getWaypoints().add(waypoint);
            } else {
                // Each preview item is an NBT compound. A null compound is read but adds no entry,
                // so the list can be shorter than rewardPreviewCount.
                if (rewardPreviewCount > 0) {
                    List<SlotEntry> rewardPreviewItems = new ArrayList<>();
                    for (int xi = 0; xi < rewardPreviewCount; xi++) {
                        NbtCompound itemStackTag = PacketIo.readCompound(in);
                        if (itemStackTag != null) {
                            ItemStack2 itemStack = ItemStack2.loadFromNbt(itemStackTag);
                            rewardPreviewItems.add(new SlotEntry(0, 0, 60, 60, itemStack, null));
                        }
                    }
                    // valueOf throws if kind or reward does not name a constant of its enum, and
                    // the exception leaves read. Entries are sorted highest quality first, and
                    // those with quality 1 or less are dropped: qualities 3, 1, 2 give 3 then 2.
                    OutpostMarker outpostMarker = OutpostMarker.create()
                            .setMarkerId(markerId)
                            .setX(x)
                            .setY(y)
                            .setZ(z)
                            .setName(name)
                            .setKind(OutpostType.valueOf(kind))
                            .setReward(OutpostReward.valueOf(reward))
                            .setIconSize(iconSize)
                            .setRaidLevel(raid)
                            .setWorldBoss(isWorldBoss)
                            .setRequiredLevel(requiredLevel)
                            .setEntries(
                                    rewardPreviewItems.stream()
                                            .sorted(Comparator.comparingInt(entry -> -entry.getStack().getQuality()))
                                            .filter(entry -> entry.getStack().getQuality() > 1)
                                            .collect(Collectors.toList())
                            );

                    // Quest data comes as three blocks of quests strings each: all names, then all
                    // descriptions, then all icons. Index i in each list therefore belongs to the
                    // same quest.
                    if (quests > 0) {
                        List<String> questNames = new ArrayList<>();
                        List<String> questDescriptions = new ArrayList<>();
                        List<String> questIcons = new ArrayList<>();
                        for (int xi = 0; xi < quests; xi++) {
                            questNames.add(PacketIo.readString(in));
                        }
                        for (int xi = 0; xi < quests; xi++) {
                            questDescriptions.add(PacketIo.readString(in));
                        }
                        for (int xi = 0; xi < quests; xi++) {
                            questIcons.add(PacketIo.readString(in));
                        }
                        // The quest names go beside the reward items set above.
                        outpostMarker.setQuestNames(questNames).setDescriptions(questDescriptions).setIcons(questIcons);
                    }
                    mapData.getWaypoints().add(outpostMarker);
                } else {
                    // Without preview items the marker gets no entries; the quest data read below
                    // has the same layout as in the branch above.
                    OutpostMarker outpostMarker = OutpostMarker.create()
                            .setMarkerId(markerId)
                            .setX(x)
                            .setY(y)
                            .setZ(z)
                            .setName(name)
                            .setKind(OutpostType.valueOf(kind))
                            .setReward(OutpostReward.valueOf(reward))
                            .setIconSize(iconSize)
                            .setRaidLevel(raid)
                            .setWorldBoss(isWorldBoss)
                            .setRequiredLevel(requiredLevel);
                    if (quests > 0) {
                        List<String> questNames = new ArrayList<>();
                        List<String> questDescriptions = new ArrayList<>();
                        List<String> questIcons = new ArrayList<>();
                        for (int xi = 0; xi < quests; xi++) {
                            questNames.add(PacketIo.readString(in));
                        }
                        for (int xi = 0; xi < quests; xi++) {
                            questDescriptions.add(PacketIo.readString(in));
                        }
                        for (int xi = 0; xi < quests; xi++) {
                            questIcons.add(PacketIo.readString(in));
                        }
                        outpostMarker.setQuestNames(questNames).setDescriptions(questDescriptions).setIcons(questIcons);
                    }
                    mapData.getWaypoints().add(outpostMarker);
                }
            }
        }
        return this;
    }

    @Override
    public Enum<?> getType() {
        return PacketType.GET_MAP_WAYPOINT;
    }

}
