/*
 * A named record with a description, an active flag and first- and last-seen timestamps, each
 * field marked for persistence.
 */
package unnamed;

public class NamedEntry {

    @Persist
    public String name;
    @Persist
    public String description;
    @Persist
    private boolean active;
    /**
     * Both timestamps stay 0 until their setters are called.
     */
    @Persist
    private long firstSeen, lastSeen;

    /**
     * Only the name is set here; description stays null until set or first read through
     * getDescription.
     */
    public NamedEntry(String name) {
        this.name = name;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }

    public String getName() {
        return name;
    }

    public long getFirstSeen() {
        return firstSeen;
    }

    public void setFirstSeen(long firstSeen) {
        this.firstSeen = firstSeen;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLastSeen(long lastSeen) {
        this.lastSeen = lastSeen;
    }

    public String getDescription() {
        // A null description is replaced and stored, so this getter never returns null.
        if (description == null) description = "";
        return description;
    }

    public long getLastSeen() {
        return lastSeen;
    }
}
