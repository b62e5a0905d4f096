// Stand-in for the game's sound categories (host: Minecraft), each with its own volume in the settings.
package unnamed;

public enum SoundCategory {
    MASTER("master"), MUSIC("music"), RECORDS("record"), WEATHER("weather"), BLOCKS("block"), MOBS("hostile"), ANIMALS("neutral"), PLAYERS("player"), AMBIENT("ambient");

    private final String name;

    SoundCategory(String name) {
        this.name = name;
    }

    public String getCategoryName() {
        return name;
    }
}
