// Stand-in for the engine's leaves block (host: Minecraft).
package unnamed;

public class BlockLeaves extends Block {
}
