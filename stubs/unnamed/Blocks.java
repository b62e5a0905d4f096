// Stand-in for the engine's block instances (host: Minecraft), taken from the block registry.
package unnamed;

public class Blocks {
    public static final Block AIR = Block.registry.byId(0);
    public static final Block grass = Block.registry.byId(2);
    public static final Block leaves = Block.registry.byId(18);
}
