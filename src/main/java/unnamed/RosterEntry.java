/*
 * Immutable record of a name, a MetroFaction and a description, sent over a Netty stream as three
 * UTF strings with the faction written by enum name.
 */
package unnamed;

import io.netty.buffer.ByteBufOutputStream;

import java.io.IOException;

public class RosterEntry {
    private final String name;
    private final MetroFaction rank;
    private final String description;

    public RosterEntry(String name, MetroFaction rank, String description) {
        this.name = name;
        this.rank = rank;
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public MetroFaction getRank() {
        return rank;
    }

    public String getDescription() {
        return description;
    }

    public void write(ByteBufOutputStream s) throws IOException {
        s.writeUTF(name);
        s.writeUTF(this.getRank().name());
        s.writeUTF(this.description);
    }

    /**
     * Reads the three strings in write's order; an unknown faction name makes valueOf throw
     * IllegalArgumentException.
     */
    public static RosterEntry readFrom(NbtReader s) throws IOException {
        return new RosterEntry(s.readUTF(), MetroFaction.valueOf(s.readUTF()), s.readUTF());
    }
}
