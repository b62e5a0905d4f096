// Stand-in for the game's block (host: Minecraft).
package unnamed;

public class Block {
    public Block() {
    }

    /** A full block hides what lies behind it; blocks that do not override this. */
    public boolean isOpaqueCube() {
        return true;
    }
}
