/*
 * Player roles, currently only Survival, each with a display name held in a mutable public field.
 */
package unnamed;

public enum PlayerRole {
    Survival("Выживший");

    public String displayName;

    PlayerRole(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * Enum constants are single shared instances, so this changes the name everywhere the constant
     * is used.
     */
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
}
