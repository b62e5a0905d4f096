/*
 * Three ranks in the order Soldier promotes through them, each with a Russian display name.
 */
package unnamed;

public enum Rank {
    EFREYTOR("Ефрейтор"),
    SERGEANT("Сержант"),

    FOREMAN("Старшина");

    private final String displayName;

    Rank(String displayName) {
        this.displayName = displayName;
    }

    public String getName() {
        return displayName;
    }
}
