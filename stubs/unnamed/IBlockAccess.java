// Stand-in for the game's read access to blocks (host: Minecraft).
package unnamed;

public interface IBlockAccess {
    Block getBlock(int x, int y, int z);
}
