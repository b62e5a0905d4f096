// Stand-in for the game world (host: Minecraft).
package unnamed;

public class World {
    public boolean isRemote;
    public boolean raining;
    private final WorldInfo worldInfo = new WorldInfo();

    public WorldInfo getWorldInfo() {
        return worldInfo;
    }

    public boolean isRaining() {
        return raining;
    }
}
