// Stand-in for the game client object (host: Minecraft). It keeps the client state the mods read and runs the client
// loop: each tick posts the tick events on the loader's game bus, each frame the render events on the game bus.
package unnamed;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public int ticks;
    public ClientWorld world;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public static Minecraft getMinecraft() {
        return INSTANCE;
    }

    public static Minecraft instance() {
        return INSTANCE;
    }

    /** Runs the given number of client ticks, each followed by one frame. */
    public void run(int count) {
        for (int tick = 0; tick < count; tick++) {
            runTick();
            runFrame();
        }
    }

    public void runTick() {
        ticks++;
        if (world != null) world.getWorldInfo().time++;
        if (world != null) world.updateEntities();
    }

    public void runFrame() {
        if (world != null) world.getLoadedEntities().forEach(entity -> RenderRegistry2.render(entity, 1.0F));
    }
}
