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

    /**
     * Makes the world the client's one; a world that loads is announced on the game bus. Joining a world with no open
     * connection opens one, which the loader announces on its game bus; leaving the world (null) closes it. The player
     * (made, under the session's name, if there is none) is spawned in the joined world and the camera follows it.
     */
    public void loadWorld(ClientWorld world) {
        if (connection == null) connection = new NetworkManager();
        if (world != null && !connection.connected) {
            connection.connected = true;
            cpw.mods.fml.common.FMLCommonHandler.instance().bus().post(new NetworkEvent.Connected(connection));
        }
        if (world == null) connection.connected = false;
        this.world = world;
        if (world != null) {
            if (player == null) {
                player = new EntityPlayer2(world);
                player.name = session.getUsername();
            }
            player.world = world;
            if (!world.getLoadedEntities().contains(player)) world.spawnEntity(player);
            renderViewEntity = player;
        }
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
        cpw.mods.fml.common.FMLCommonHandler.instance().bus().post(new TickEvents.Start());
        gameRenderer.getMouseOver(1.0F);
        playerTick(TickEvents.TickPhase.START);
        playerTick(TickEvents.TickPhase.END);
        if (world != null) world.getWorldInfo().time++;
        cpw.mods.fml.common.FMLCommonHandler.instance().bus().post(new TickEvents.End());
        while (currentScreen != null && org.lwjglx.input.Keyboard.next()) {
            KeyRegistry.pressBindings();
            currentScreen.handleKeyboardInput();
        }
        while (org.lwjglx.input.Keyboard.next()) cpw.mods.fml.common.FMLCommonHandler.instance().bus().post(new KeyInputEvent());
        // in the game, a number key picks the player's held slot
        if (currentScreen == null && player != null) {
            for (int slot = 0; slot < ingameGui.keyBindings.length; slot++) while (ingameGui.keyBindings[slot].isPressed()) player.inventory.currentItem = slot;
        }
        while (org.lwjglx.input.Mouse.next()) {
            EventBusProvider.bus.post(new MouseWheelEvent(org.lwjglx.input.Mouse.getEventDWheel()));
            if (currentScreen == null && world != null && player != null && hitResult != null && org.lwjglx.input.Mouse.getEventButton() == 1 && org.lwjglx.input.Mouse.getEventButtonState()) EventBusProvider.bus.post(new PlayerInteractEvent(player, hitResult));
            if (currentScreen != null) currentScreen.handleMouseInput();
            else cpw.mods.fml.common.FMLCommonHandler.instance().bus().post(new MouseInputEvent());
        }
        if (world != null) world.updateEntities();
        if (world != null) world.updateTileEntities();
        effectManager.update();
        effectRenderer.updateEffects();
        if (currentScreen != null) currentScreen.updateScreen();
    }

    public void runFrame() {
        Timer.update();
        EventBusProvider.bus.post(new EventTypes.Reset());
        if (player != null) EventBusProvider.bus.post(new RenderWorldLastEvent(1.0F));
        if (player != null) EventBusProvider.bus.post(new PlayerRenderEvent(1.0F));
        if (world != null && renderViewEntity == null) renderViewEntity = player;
        if (renderViewEntity != null) worldRenderer.updateRenderers();
        RenderRegistry3.instance.viewEntity = renderViewEntity;
        if (world != null) world.getLoadedEntities().stream().filter(entity -> entity != renderViewEntity || gameSettings.thirdPersonView != 0).filter(EntityCulling::shouldRenderEntity).forEach(entity -> RenderRegistry2.render(entity, 1.0F));
        if (world != null) RenderOffset.instance.renderTileEntities(world, Timer.partialTicks);
        if (player != null && hitResult != null) EventBusProvider.bus.post(new BlockHighlightEvent(player, hitResult, 0, player.getHeldItem(), Timer.partialTicks));
        if (player != null) effectRenderer.renderParticles(player, Timer.partialTicks);
        if (player != null && world != null && renderViewEntity != null && RenderRegistry3.instance.getRenderer(player) instanceof FirstPersonRenderer renderer) renderer.setupCameraView(Timer.partialTicks, 0);
        if (player != null && player.getHeldItem() != null) ItemRendererRegistry.renderItem(player.getHeldItem(), DisplayContext.Mode.EQUIPPED_FIRST_PERSON);
        if (player != null) EventBusProvider.bus.post(new EventTypes.Event(EventTypes.ElementType.HOTBAR, new ScaledResolution(this, displayWidth, displayHeight), Timer.partialTicks));
        if (player != null) EventBusProvider.bus.post(new EventTypes.Event(EventTypes.ElementType.CROSSHAIRS, new ScaledResolution(this, displayWidth, displayHeight), Timer.partialTicks));
        if (currentScreen != null) currentScreen.drawScreen(org.lwjglx.input.Mouse.getX(), displayHeight - org.lwjglx.input.Mouse.getY() - 1, Timer.partialTicks);
    }

    /** What the player looks at, or null. */
    public HitResult hitResult;

    public PlayerContext currentScreen;

    /**
     * Opens the screen at the display's size, or closes the open one for null; a handler of the open event may put
     * another in its place. The key bindings' presses not yet taken are forgotten (the game's unpress of every key).
     */
    public void displayScreen(PlayerContext screen) {
        GuiOpenEvent event = new GuiOpenEvent(screen);
        EventBusProvider.bus.post(event);
        if (currentScreen != null && currentScreen != event.screen) currentScreen.onGuiClosed();
        currentScreen = event.screen;
        if (currentScreen != null) currentScreen.setWorldAndResolution(this, displayWidth, displayHeight);
        KeyRegistry.keys.forEach(KeyBind::clearPresses);
    }

    public void displayGuiScreen(PlayerContext screen) {
        displayScreen(screen);
    }

    public int displayWidth = 854;

    /** The window took a new size: the change of scale is posted on the game bus, then the open screen is laid out again. */
    public void resize(int width, int height) {
        displayWidth = width;
        displayHeight = height;
        EventBusProvider.bus.post(new EventTypes.ScaleChangeEvent());
        if (currentScreen != null) currentScreen.resize(this, width, height);
    }

    public int displayHeight = 480;

    public final FontRenderer fontRenderer = new FontRenderer();

    /** False while a screen hides the HUD. */
    public boolean hudVisible = true;

    public final IngameGui ingameGui = new IngameGui(this);

    private final Textures textures = new Textures();

    public Textures getTextures() {
        return textures;
    }

    /** Reloads the resources, as at start-up once the mods are loaded and on a resource pack change: the client's reload listeners run. */
    public void refreshResources() {
        ListenerRegistry.notifyReload();
    }

    private final SoundManager soundManager = new SoundManager();

    {
        soundManager.settings = gameSettings;
    }

    public SoundManager getSoundManager() {
        return soundManager;
    }

    /** The player ticks with the world it is in. */
    private void playerTick(TickEvents.TickPhase phase) {
        if (world != null && player != null && player.world == world) cpw.mods.fml.common.FMLCommonHandler.instance().bus().post(new TickEvents.PlayerTick(phase, player));
    }

    public final TextureManager renderEngine = new TextureManager();

    public TextureManager getTextureManager() {
        return renderEngine;
    }

    /** The debug views: the collision boxes and the block outlines of model parts. */
    public final Debug debug = new Debug();

    public static class Debug {
        public boolean showBounds;
        public boolean showOutline;
    }


    private final Session session = new Session("Player");

    public Session getSession() {
        return session;
    }

    /** The client's network proxy: none. */
    public java.net.Proxy getProxy() {
        return java.net.Proxy.NO_PROXY;
    }

    /** The textures the client loads from its resource files, by path. */
    public final TextureAtlas textureCache = new TextureAtlas();

    /** The player's actions on the world the game server is told of. */
    public final PlayerController interactionManager = new PlayerController();

    /** The client's world effects (a field the client's core mod adds); the client loop updates them each tick. */
    private final EffectManager effectManager = new EffectManager();

    public EffectManager getEffectManager() {
        return effectManager;
    }

    /** The game's particles: ticked with the world, drawn each frame. */
    public final EffectRenderer effectRenderer = new EffectRenderer();

    /** Back to the game from a screen: the mouse is the game's again (nothing to grab here). */
    public void setIngameFocus() {
    }

    /** Shows the game's pause menu. */
    public void displayInGameMenu() {
        displayScreen(new GuiIngameMenu());
    }

    /** Esc pressed with no screen open shows the pause menu, as the game does with the key events it takes. */
    @SubscribeEvent
    public void openMenuOnEscape(KeyInputEvent event) {
        if (currentScreen == null && org.lwjglx.input.Keyboard.getEventKeyState() && org.lwjglx.input.Keyboard.getEventKey() == org.lwjglx.input.Keyboard.KEY_ESCAPE) displayInGameMenu();
    }

    /** The inventory key with no screen open shows the game's inventory screen, as the game does with the key events it takes. */
    @SubscribeEvent
    public void openInventoryOnKey(KeyInputEvent event) {
        if (currentScreen == null && player != null && org.lwjglx.input.Keyboard.getEventKeyState() && org.lwjglx.input.Keyboard.getEventKey() == gameSettings.keyBindInventory.getKeyCode()) displayScreen(new InventoryScreen());
    }

    /** The chat key with no screen open shows the game's chat screen, the command key with "/" typed, as the game does with the key events it takes. */
    @SubscribeEvent
    public void openChatOnKey(KeyInputEvent event) {
        int key = org.lwjglx.input.Keyboard.getEventKey();
        if (currentScreen == null && player != null && org.lwjglx.input.Keyboard.getEventKeyState() && (key == gameSettings.keyBindChat.getKeyCode() || key == gameSettings.keyBindCommand.getKeyCode())) displayScreen(new EditorScreen(key == gameSettings.keyBindChat.getKeyCode() ? "" : "/"));
    }

    {
        cpw.mods.fml.common.FMLCommonHandler.instance().bus().register(this);
    }

    /** The client's texture atlas under the names the HUD calls it by. */
    public TextureAtlas textureAtlas() {
        return textureCache;
    }

    public TextureAtlas getTextureCache() {
        return textureCache;
    }

    public void setScreen(PlayerContext screen) {
        displayScreen(screen);
    }

    /** Whether the player's movement keys move it. */
    public final PlayerControls controls = new PlayerControls();

    /** The server the client plays on. */
    public final ServerStatus server = new ServerStatus();

    /** The debug screen's first line (frames per second first). */
    public String debugString = "";

    /** The popup the client shows over the game, kept until another replaces it. */
    public Lifecycle popup;

    public void displayPopup(Lifecycle popup) {
        this.popup = popup;
    }

    public final GameRenderer gameRenderer = new GameRenderer();

    /** True while the HUD is drawn. */
    public static boolean isHudEnabled() {
        return INSTANCE.hudVisible;
    }

    public TextureAtlas getTextureAtlas() {
        return textureCache;
    }
}
