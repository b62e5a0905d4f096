/*
 * Tests for entity culling, where background cull threads set `culled` flags on entities and tile
 * entities that are hidden from the camera. Each test boots the mod containers once and builds a
 * world with a wall of opaque blocks. It places things on both sides of the wall, puts a player at
 * the camera spot and then drives the client loop. It polls until the threads have set or cleared
 * the flags. The shared client instance is changed in place, so every test starts with no world,
 * player or view entity. Those three fields, the third-person view and the culling setting are all
 * put back afterwards.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import cpw.mods.fml.common.LoadController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;


class CullingTest {
    /**
     * The one shared client instance: every test writes its fields, which is why `noWorld` and
     * `restore` save and put them back around each test.
     */
    private final Minecraft mc = Minecraft.getInstance();
    private ClientWorld savedWorld;
    private EntityPlayer2 savedPlayer;
    private ChunkPos2 savedView;

    /** The culling container the start loaded (booting once if no other test did). */
    private static ModEntry culling() throws Exception {
        Booted.containers();
        // The cast holds because the first test puts the booted entry back into
        // `EntityCulling.instance` after replacing it with a new one.
        return (ModEntry) EntityCulling.instance;
    }

    @BeforeEach
    void noWorld() {
        // The current values are saved so `restore` can return whatever boot or an earlier test
        // left. Nulling them means the cull threads have no world to read until a test calls
        // `stand`.
        savedWorld = mc.world;
        savedPlayer = mc.player;
        savedView = mc.renderViewEntity;
        mc.world = null;
        mc.player = null;
        mc.renderViewEntity = null;
    }

    @AfterEach
    void restore() {
        mc.world = savedWorld;
        mc.player = savedPlayer;
        mc.renderViewEntity = savedView;
        // Some tests switch to third person or turn culling off, so these two settings are reset
        // here; otherwise later tests would see an altered camera or setting.
        mc.gameSettings.thirdPersonView = 0;
        mc.gameSettings.enableCulling = true;
    }

    @Test
    void loadingTheContainerStartsBothCullThreadsAndInitJoinsItToBothBuses() throws Exception {
        ModEntry booted = culling();
        assertFalse(KeyRegistry.keys.contains(booted.toggleKeyBinding), "useDynamicCenter is off");
        // Threads are counted by name before and after the constructor, so the +1 checks show that
        // constructing an entry starts one thread of each kind, apart from the threads of the
        // booted entry.
        long entityThreads = threads("CullThreadEntity");
        long tileThreads = threads("CullThreadTE");

        ModEntry entry = new ModEntry();
        assertEquals(entityThreads + 1, threads("CullThreadEntity"));
        assertEquals(tileThreads + 1, threads("CullThreadTE"));
        try {
            // This is set before the init event is posted, so init sees it on and registers the
            // toggle key, unlike the booted entry.
            entry.config.useDynamicCenter = true;
            com.google.common.eventbus.EventBus loaderBus = new com.google.common.eventbus.EventBus();
            assertTrue(entry.registerBus(loaderBus, new LoadController()));
            loaderBus.post(new InitializationEvent());
            assertTrue(KeyRegistry.keys.contains(entry.toggleKeyBinding));

            // The counter is seeded with a non-zero value, so reading zero after one tick proves
            // the reset ran through the game bus that `registerBus` joined.
            entry.debugCountC = 4;
            mc.run(1);
            assertTrue(entry.entityCuller.forceRefresh, "tick end came through the loader's game bus");
            assertEquals(0, entry.debugCountC, "the reset came through the game bus");
        } finally {
            // Removing the extra entry from both buses and restoring the booted instance stops it
            // from handling ticks and renders in later tests.
            cpw.mods.fml.common.FMLCommonHandler.instance().bus().unregister(entry);
            EventBusProvider.bus.unregister(entry);
            EntityCulling.instance = booted;
        }
    }

    @Test
    void anEntityOrTileEntityBehindAWallIsCulledAndOneInTheOpenIsNot() throws Exception {
        culling();
        ClientWorld world = walledWorld();
        // At x = 8.5 the entity lies beyond the wall at x = 3 as seen from the camera at x = 0.5,
        // while x = -30.5 is on the open side.
        EntityPlayer behind = entity(world, 8.5, 0.6);
        EntityPlayer open = entity(world, -30.5, 0.6);
        // Things on the open side start out culled, so the condition can only turn true once a
        // cull thread has cleared the flag, not merely by default.
        open.culled = true;
        AnimatedEntity tileBehind = tile(world, 8);
        AnimatedEntity tileOpen = tile(world, -30);
        tileOpen.culled = true;

        stand(world);
        // All four flags must hold at the same time within ten seconds, or `runUntil` fails the
        // test.
        runUntil(() -> behind.culled && !open.culled && tileBehind.culled && !tileOpen.culled);
    }

    /** Keeps the living entities the frames drew, from the game's render event of each. */
    public static class Drawn {
        final List<ChunkPos2> entities = new ArrayList<>();

        @SubscribeEvent
        public void onRender(EntityRenderEvent event) {
            // The event's entity is stored as it is, so the test can compare the list with the
            // exact player objects it spawned.
            entities.add(event.entity);
        }
    }

    @Test
    void anotherPlayerBehindAWallIsNotDrawnAndTheHudCountsWhatTheFrameSkipped() throws Exception {
        culling();
        ClientWorld world = walledWorld();
        EntityPlayer2 behind = player(world, 8.5);
        EntityPlayer2 open = player(world, -30.5);
        AnimatedEntity tileBehind = tile(world, 8);
        // A block named beacon sits behind the wall at x = 9, with a tile entity of its own, which
        // the test expects to stay unculled.
        world.setBlock(9, 64, 0, new Block().setName("beacon"));
        AnimatedEntity beaconBehind = tile(world, 9);
        stand(world);
        // Waiting until both hidden things are culled before the frame is drawn means the frame
        // sees the flags the threads set.
        runUntil(() -> behind.culled && tileBehind.culled);

        Drawn drawn = new Drawn();
        EventBusProvider.bus.register(drawn);
        mc.gameSettings.debugOverlayEnabled = true;
        // The font renderer's log is cleared, so only lines drawn by the next frame are searched.
        mc.fontRenderer.drawn.clear();
        try {
            mc.run(1);
        } finally {
            EventBusProvider.bus.unregister(drawn);
            mc.gameSettings.debugOverlayEnabled = false;
        }
        // Only the open player is drawn; the player behind the wall is skipped by the render.
        assertEquals(List.of(open), drawn.entities);
        assertFalse(beaconBehind.culled, "an ignored block's tile entity is not culled");
        // The HUD line must end with one culled entity (the player behind the wall) and one culled
        // tile entity (the one at x = 8), since the beacon's tile entity is not culled.
        String counters = "CE: " + ChatColor.GOLD + 1 + ChatColor.WHITE + ", CTE: " + ChatColor.GOLD + 1;
        assertTrue(mc.fontRenderer.drawn.stream().anyMatch(line -> line.endsWith(counters)), mc.fontRenderer.drawn.toString());
    }

    @Test
    void viewDistanceBoxSizeAndForcedVisibilityKeepThingsBehindTheWallDrawn() throws Exception {
        culling();
        ClientWorld world = walledWorld();
        EntityPlayer behind = entity(world, 8.5, 0.6);
        // Entities at x = 170.5 and a tile entity at x = 70 stand far from the camera at x = 0.5;
        // they are expected to stay drawn although they are behind the wall.
        EntityPlayer farAway = entity(world, 170.5, 0.6);
        // A width of 52 gives a box spanning z from -25.5 to 26.5, much larger than the usual 0.6;
        // it is expected to stay drawn.
        EntityPlayer oversized = entity(world, 8.5, 52);
        EntityPlayer forced = entity(world, 10.5, 0.6);
        forced.forcedVisible = true;
        AnimatedEntity tileBehind = tile(world, 8);
        AnimatedEntity tileFarAway = tile(world, 70);
        // These three start out culled, so the wait below can only succeed once the threads have
        // cleared them.
        farAway.culled = oversized.culled = tileFarAway.culled = true;

        stand(world);
        runUntil(() -> behind.culled && tileBehind.culled && !farAway.culled && !oversized.culled && !tileFarAway.culled);
        // `forced` started unculled, so this only checks that no pass set its flag while the
        // others were settled.
        assertFalse(forced.culled);

        // With third-person view on, the things behind the wall become visible again, and the
        // threads must clear their flags.
        mc.gameSettings.thirdPersonView = 1;
        runUntil(() -> !behind.culled && !tileBehind.culled);
    }

    @Test
    void aTileEntityPassEndsOverTheWorldItBeganInWhenTheWorldIsLeftMidPass() throws Exception {
        ModEntry booted = culling();
        ClientWorld world = walledWorld();
        AnimatedEntity tileBehind = tile(world, 8);
        // the world is left while the tile-entity cull thread places its camera
        EntityPlayer2 player = new EntityPlayer2() {
            @Override
            public float getEyeHeight() {
                // Only the tile-entity cull thread clears the world, and only when it asks for the
                // eye height. That happens partway through its pass, after it has read the world.
                if (Thread.currentThread().getName().equals("CullThreadTE")) mc.world = null;
                return super.getEyeHeight();
            }
        };
        player.setPosition(0.5, 64, 0.5);
        player.ticksExisted = 20;
        mc.player = player;
        mc.renderViewEntity = player;
        mc.world = world;
        // the cull thread alone, with no client loop reading the world it leaves
        booted.tileCuller.forceRefresh = true;
        long end = System.currentTimeMillis() + 10_000;
        while (!tileBehind.culled && System.currentTimeMillis() < end) Thread.sleep(5);
        assertTrue(tileBehind.culled, "the pass went on over the world it began in");
    }

    @Test
    void tickStartReadsTheSettingTickEndMarksBothCullersDirtyAndResetZeroesTheCounters() throws Exception {
        ModEntry booted = culling();
        // Both flags are cleared first, so finding them true after one tick shows that tick end
        // set them.
        booted.entityCuller.forceRefresh = false;
        booted.tileCuller.forceRefresh = false;
        EntityCulling.instance.debugCountA = EntityCulling.instance.debugCountB = 3;
        EntityCulling.instance.debugCountC = EntityCulling.instance.debugCountD = 3;
        // With culling off in the settings, `EntityCulling.enabled` must read false after the next
        // tick start.
        mc.gameSettings.enableCulling = false;

        mc.run(1);
        assertFalse(EntityCulling.enabled);
        assertTrue(booted.entityCuller.forceRefresh);
        assertTrue(booted.tileCuller.forceRefresh);
        EntityCulling counters = EntityCulling.instance;
        // All four counters started at 3, so a sum of zero shows that every one of them was reset.
        assertEquals(0, counters.debugCountA + counters.debugCountB + counters.debugCountC + counters.debugCountD);

        mc.gameSettings.enableCulling = true;
        mc.run(1);
        assertTrue(EntityCulling.enabled);
    }

    /**
     * A wall at x = 2 with one gap at (2, 6, -1): each box is seen only through the gap, along rays
     * that the tracer's occluder shortcut and its near-face corners must not miss.
     */
    @Test
    void whatIsSeenThroughAGapInTheWallIsVisible() {
        ClientWorld world = new ClientWorld();
        Block wall = new Block();
        for (int y = 4; y <= 13; y++) {
            for (int z = -4; z <= 5; z++) {
                // Every block of the wall is placed except the one at y = 6, z = -1, which leaves
                // a single one-block gap.
                if (y != 6 || z != -1) {
                    world.setBlock(2, y, z, wall);
                }
            }
        }
        mc.world = world;

        // The box spans x 4.25–4.85, y 6–7.8 and z -1.75 to -1.15. The gap block covers y 6–7 and
        // z -1 to 0, so only rays running through that gap reach the box.
        assertTrue(visible(0.45, 8.3, 0.6, 4.25, 6, -1.75), "a ray past the last occluder is traced");
        assertTrue(visible(0.3, 8.7, 0.45, 4.25, 6, 0.25), "the corners of the box's near x face are sampled");
        // This box, at y 10–11.8 and z 2–2.6, lies behind solid wall in every direction from the
        // camera, so it must not be seen.
        assertFalse(visible(0.45, 8.3, 0.6, 4.25, 10, 2));
    }

    private static boolean visible(double cx, double cy, double cz, double x, double y, double z) {
        // Each call builds its own tracer, so no query leaves state behind for the next one.
        OcclusionTracer tracer = new OcclusionTracer(12, new ChunkSourceImpl());
        // The box is 0.6 × 1.8 × 0.6 with its low corner at the given point, and the last vector
        // is the camera position.
        return tracer.isVisible(new CullVector(x, y, z), new CullVector(x + 0.6, y + 1.8, z + 0.6), new CullVector(cx, cy, cz));
    }

    private static long threads(String name) {
        // Only live threads with exactly this name are counted.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.isAlive() && t.getName().equals(name)).count();
    }

    /** A wall of opaque blocks at x = 3 between the camera at (0.5, 64, 0.5) and everything at larger x. */
    private static ClientWorld walledWorld() {
        ClientWorld world = new ClientWorld();
        Block wall = new Block();
        for (int y = 56; y <= 72; y++) {
            for (int z = -40; z <= 40; z++) {
                // The wall covers y 56–72 and z -40 to 40 at x = 3, so boxes near y = 64 and z =
                // 0.5 are entirely hidden from the camera at x = 0.5.
                world.setBlock(3, y, z, wall);
            }
        }
        return world;
    }

    /** An entity standing at (x, 64, 0.5), width across z. */
    private static EntityPlayer entity(ClientWorld world, double x, double width) {
        ChunkPos2 entity = new ChunkPos2(world);
        entity.posX = x;
        entity.posY = 64;
        entity.posZ = 0.5;
        // The box is 0.6 wide in x and 1.8 tall, with `width` split evenly on either side of z =
        // 0.5.
        entity.boundingBox = new BoundingBox(x - 0.3, 64, 0.5 - width / 2, x + 0.3, 65.8, 0.5 + width / 2);
        world.spawnEntity(entity);
        return entity;
    }

    /** Another player standing at (x, 64, 0.5). */
    private static EntityPlayer2 player(ClientWorld world, double x) {
        EntityPlayer2 player = new EntityPlayer2(world);
        // The name is built from the x position, so each spawned player has a name of its own.
        player.name = "culling_" + x;
        player.setPosition(x, 64, 0.5);
        world.spawnEntity(player);
        return player;
    }

    private static AnimatedEntity tile(ClientWorld world, int x) {
        AnimatedEntity tile = new AnimatedEntity();
        tile.xCoord = x;
        tile.yCoord = 64;
        // The tile entity is placed in the block grid at (x, 64, 0), and its own x and y
        // coordinates are set to match.
        world.setTileEntity(x, 64, 0, tile);
        return tile;
    }

    /** Puts the player, looked through, at (0.5, 64, 0.5) in the world. */
    private void stand(ClientWorld world) {
        EntityPlayer2 player = new EntityPlayer2();
        player.posX = 0.5;
        player.posY = 64;
        player.posZ = 0.5;
        player.ticksExisted = 20;
        mc.player = player;
        mc.renderViewEntity = player;
        mc.world = world;
    }

    /** Runs the client loop until the cull threads have brought the condition about. */
    private void runUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            // Each round runs one client tick, then sleeps 5 ms so the cull threads can run, and
            // then tests the condition. After ten seconds without success the test fails.
            mc.run(1);
            Thread.sleep(5);
            if (condition.getAsBoolean()) {
                return;
            }
        }
        fail("the cull threads did not get there");
    }
}
