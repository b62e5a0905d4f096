// Stand-in for the game client object (host: Minecraft). It keeps the client state the mods read and runs the client
// loop: each tick posts the tick events on the loader's game bus, each frame the render events on the game bus.
package unnamed;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public int ticks;
    public EntityPlayer2 player;

    public final Profiler profiler = new Profiler();
    public ClientWorld world;
    public GameSettings gameSettings = new GameSettings();

    public EntityPlayer2 viewEntity;

    public PlayerContext currentScreen;

    public NetworkManager connection;

    public RenderGlobal worldRenderer = new RenderGlobal();

    /** The entity the camera follows. */
    public ChunkPos2 renderViewEntity;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public static Minecraft getMinecraft() {
        return INSTANCE;
    }

    public static Minecraft instance() {
        return INSTANCE;
    }

    /** True while the smooth lighting setting is on. */
    public static boolean isAmbientOcclusionEnabled() {
        return INSTANCE.gameSettings.ambientOcclusion != 0;
    }

    /** Makes the world the client's one; a world that loads is announced on the game bus. */
    public void loadWorld(ClientWorld world) {
        this.world = world;
        if (world != null) EventBusProvider.bus.post(new Events.WorldEvent(world));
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
        cpw.mods.fml.common.i.a_4().a().post(new TickEvents.Start());
        if (world != null) world.getWorldInfo().time++;
        cpw.mods.fml.common.i.a_4().a().post(new TickEvents.End());
        while (org.lwjglx.input.Keyboard.next()) cpw.mods.fml.common.i.a_4().a().post(new KeyInputEvent());
    }

    public void runFrame() {
        EventBusProvider.bus.post(new EventTypes.Reset());
        if (player != null) EventBusProvider.bus.post(new RenderWorldLastEvent(1.0F));
        worldRenderer.updateRenderers();
    }


    private final Session session = new Session("Player");

    public Session getSession() {
        return session;
    }

    /** The client's network proxy: none. */
    public java.net.Proxy getProxy() {
        return java.net.Proxy.NO_PROXY;
    }
}
