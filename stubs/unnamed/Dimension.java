// Stand-in for the game's world provider (host: Minecraft): whether the dimension has sky light.
package unnamed;

public class Dimension {
    public boolean hasNoSkyLight;

    public int dimensionId;
}
