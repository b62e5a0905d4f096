// Stand-in for the game's world renderer (host: Minecraft). Draws nothing; it counts the requests to rebuild the world.
package unnamed;

public class RenderContext {
    public static final RenderContext renderer = new RenderContext();

    private final RenderGlobal renderGlobal = new RenderGlobal();

    public RenderGlobal getRenderGlobal() {
        return renderGlobal;
    }

    public static class RenderGlobal {
        public int dirtyMarks;

        public void markDirty() {
            dirtyMarks++;
        }
    }
}
