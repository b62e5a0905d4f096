// Stand-in for the game's creative inventory tab (host: Minecraft).
package unnamed;

public class CreativeTab {
    public static final CreativeTab misc = new CreativeTab("misc");

    private final String label;

    public CreativeTab(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
