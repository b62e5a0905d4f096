// Stand-in for the game's NBT string tag (host: Minecraft).
package unnamed;

public class NbtString {
    public final String value;

    public NbtString(String value) {
        this.value = value;
    }
}
