// Stand-in for the game's NBT compound tag (host: Minecraft).
package unnamed;

public class NbtCompound {
}
