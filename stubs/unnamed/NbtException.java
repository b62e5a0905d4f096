// Stand-in for the game's NBT text error (host: Minecraft): text that is no NBT.
package unnamed;

public class NbtException extends Exception {
    public NbtException(String message) {
        super(message);
    }
}
