/*
 * Assigns int ids to packets and keeps lookups both from id to packet instance and from class to
 * id. Packets are first collected into named groups with register. freeze then sorts the groups by
 * name and hands out consecutive ids in that order, so both sides agree on the ids as long as they
 * register the same groups and packets. Lookups only see packets once freeze has run.
 */
package unnamed;

import gnu.trove.TCollections;
import gnu.trove.map.TIntObjectMap;
import gnu.trove.map.TObjectIntMap;
import gnu.trove.map.hash.TIntObjectHashMap;
import gnu.trove.map.hash.TObjectIntHashMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PacketRegistry {

    /**
     * Both maps are synchronized wrappers because channels read them from network handlers.
     */
    private final TIntObjectMap<Packet> idToPacket = TCollections.synchronizedMap(new TIntObjectHashMap<>());
    private final TObjectIntMap<Class<? extends Packet>> packetToId = TCollections.synchronizedMap(new TObjectIntHashMap<>());
    private final List<PacketGroup> groups = new ArrayList<>();
    /**
     * Starts at 0 and only grows, so ids are unique across repeated freeze calls.
     */
    private int nextId;

    public void register(String group, Packet... packets) {
        for (Packet p : packets) {
            registerPacket(group, p);
        }
    }

    /**
     * A group is created on its first use, and packets keep insertion order within it.
     */
    public void registerPacket(String group, Packet packet) {
        PacketGroup packetGroup = findGroup(group);
        if (packetGroup == null) {
            groups.add(packetGroup = new PacketGroup(group));
        }
        packetGroup.packets.add(packet);
    }

    // ids are assigned in group name order
    public void freeze() {
        // Sorting uses String.compareTo, which is case-sensitive, so "B" sorts before "a". For
        // example, groups "b" [P1] and "a" [P2, P3] give P2 id 0, P3 id 1 and P1 id 2.
        Collections.sort(groups);
        for (PacketGroup group : groups) {
            for (Packet packet : group.getPackets()) {
                addPacket(packet);
            }
        }
        // Clearing means a later freeze assigns ids only to packets registered since, continuing
        // from nextId.
        groups.clear();
    }

    private PacketGroup findGroup(String name) {
        for (PacketGroup group : groups) {
            if (group.name.equals(name)) {
                return group;
            }
        }
        return null;
    }

    private void addPacket(Packet packet) {
        final int id = allocateId();
        idToPacket.put(id, packet);
        // If two instances of one class are registered, both ids stay in idToPacket, but the class
        // maps only to the later id.
        packetToId.put(packet.getClass(), id);
        logRegistration(packet, id);
    }

    private void logRegistration(Packet packet, int id) {
        // Registrations are logged only when this flag is set.
        if (CommonUtils.serverSide) {
            System.out.println("registered a " + packet.getClass().getName() + " with id " + id);
        }
    }

    private int allocateId() {
        final int id = nextId;
        nextId++;
        return id;
    }

    public TIntObjectMap<Packet> getIdToPacket() {
        return idToPacket;
    }

    public TObjectIntMap<Class<? extends Packet>> getPacketToId() {
        return packetToId;
    }

    /**
     * Implements raw Comparable, so compareTo casts its argument and would throw
     * ClassCastException for anything but a PacketGroup.
     */
    private static class PacketGroup implements Comparable {
        private final String name;
        private final List<Packet> packets = new ArrayList<>();

        private PacketGroup(String name) {
            this.name = name;
        }

        public List<Packet> getPackets() {
            return packets;
        }

        public String getName() {
            return name;
        }

        public int compareName(PacketGroup b) {
            return name.compareTo(b.name);
        }

        @Override
        public int compareTo(Object b) {
            return compareName((PacketGroup) b);
        }
    }
}
