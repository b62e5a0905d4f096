// Stand-in for the game's block material (host: Minecraft).
package unnamed;

public enum EnumPose {
    AIR(false),
    WATER(false),
    LAVA(false),
    ROCK(true),
    WOOD(true);

    private final boolean solid;

    EnumPose(boolean solid) {
        this.solid = solid;
    }

    public boolean isSolid() {
        return solid;
    }
}
