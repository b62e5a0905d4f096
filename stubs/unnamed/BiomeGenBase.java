// Stand-in for the game's biome (host: Minecraft): its name only.
package unnamed;

public class BiomeGenBase {
    public static final BiomeGenBase plains = new BiomeGenBase("Plains");

    public final String biomeName;

    public BiomeGenBase(String biomeName) {
        this.biomeName = biomeName;
    }
}
