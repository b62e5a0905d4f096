/*
 * Covers the client side of the world: chunk loading from region data and chunk NBT, queued
 * tile-entity updates, chunk section rebuilds into display lists, the display-list allocator, a
 * chunk-bucketed block position set, and texture upload, filter and mipmap handling. The chunk()
 * helper builds chunk NBT byte by byte. A test can feed that NBT straight into readChunk through
 * replaceChunk or worldWith, or write it into a region file for the background loader thread. Four
 * test blocks are registered once, at ids 200, 201, 202 and 261, and each test saves and restores
 * the singleton's world, player, view entity and render distance. The static pending-task queue is
 * cleared before and after every test.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.DeflaterOutputStream;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.opengl.GL11;

import ru.cazmusw.ClientMod;
import ru.cazmusw.Start;

/** Chunk loading from the client's chunk data, chunk rendering state and display lists. */
public class WorldTest {
    /**
     * The first argument is the render pass (0 or 1), and the second makes the block report a tile
     * entity.
     */
    static final Block STONE = new TestBlock(0, false);
    static final Block GLASS = new TestBlock(1, false);
    static final Block CHEST = new TestBlock(0, true);
    static final Block HIGH_ID = new TestBlock(0, false);

    /**
     * A minimal block whose only behaviour is its render pass and whether it has a tile entity,
     * whatever the metadata.
     */
    static class TestBlock extends Block {
        final boolean tile;

        TestBlock(int pass, boolean tile) {
            super(new EnumPose());
            this.renderPass = pass;
            this.tile = tile;
        }

        @Override
        public boolean hasTileEntity(int metadata) {
            return tile;
        }
    }

    /**
     * Records what reaches it, in order: compounds passed to readFromNBT and tasks passed to
     * applyTask, so a test can tell which path an update took.
     */
    static class Chest extends ChestEntity {
        final List<Object> received = new ArrayList<>();

        @Override
        public void readFromNBT(NbtCompound data) {
            received.add(data);
        }

        @Override
        public void applyTask(NetworkManager connection, ChunkTask task) {
            received.add(task);
        }
    }

    public static class LoadListener {
        /**
         * Chunks in the order their Loaded events arrived while the listener was registered.
         */
        final List<Chunk> loaded = new ArrayList<>();

        @SubscribeEvent
        public void onLoaded(ChunkEvent.Loaded event) {
            loaded.add(event.chunk);
        }
    }

    final Minecraft mc = Minecraft.getInstance();
    ClientWorld savedWorld;
    EntityPlayer2 savedPlayer;
    ChunkPos2 savedView;
    int savedDistance;

    @BeforeAll
    static void registerBlocks() throws InterruptedException {
        // Id 261 is above the 0–255 range of one byte, so placing it uses the extra nibble that
        // chunk() writes into the Add array.
        Block.registry.register(200, STONE);
        Block.registry.register(201, GLASS);
        Block.registry.register(202, CHEST);
        Block.registry.register(261, HIGH_ID);
        // A renderer is registered for Chest here and cleared to null after all tests.
        TileEntityRegistry.register(Chest.class, new TileEntityRenderer());
        // A chunk loader started by an earlier boot ends within one poll once the program stops running.
        Start.running = false;
        Thread.sleep(600);
    }

    @AfterAll
    static void unregisterRenderer() {
        TileEntityRegistry.register(Chest.class, null);
    }

    @BeforeEach
    void save() {
        savedWorld = mc.world;
        savedPlayer = mc.player;
        savedView = mc.renderViewEntity;
        savedDistance = mc.gameSettings.renderDistance;
        // A view entity at the origin for every test, since rendering and loading look up the
        // singleton's view entity.
        mc.renderViewEntity = player(0, 0, 0);
        // The queue is static and outlives tests, so it is emptied on both sides of each one.
        ChunkLoader.pendingTasks.clear();
    }

    @AfterEach
    void restore() {
        mc.world = savedWorld;
        mc.player = savedPlayer;
        mc.renderViewEntity = savedView;
        mc.gameSettings.renderDistance = savedDistance;
        ChunkLoader.pendingTasks.clear();
    }

    @Test
    void chunkDataAroundThePlayerIsLoadedAndRenderedFromTheStart() throws Exception {
        Path file = Path.of("resources/cache/map/region/r.0.0.mca");
        // Chunk 0, 0 with a single stone block at 1, 2, 3; the region file's name matches those
        // coordinates.
        writeRegion(file, 0, 0, chunk(0, 0, 1, 2, 3, 200));
        LoadListener listener = new LoadListener();
        EventBusProvider.bus.register(listener);
        ClientWorld world = new ClientWorld();
        mc.world = world;
        mc.player = player(8, 64, 8);
        // Render distance 1 around a player at 8, 64, 8, in the middle of chunk 0, 0.
        mc.gameSettings.renderDistance = 1;
        try {
            Booted.containers();
            Start.running = true;
            ClientMod.getInstance().startChunkLoader(new InitEvent());
            ChunkBase renderer = null;
            // Polls up to 100 times, 50 ms apart (about 5 seconds), running one client tick each
            // time, until section 0, 0, 0 has a compiled renderer.
            for (int i = 0; i < 100 && (renderer == null || !renderer.isCompiled); i++) {
                Thread.sleep(50);
                mc.run(1);
                renderer = mc.worldRenderer.getRenderer(0, 0, 0);
            }
            Chunk chunk = world.chunkProvider.chunks.get(ChunkKeys.pack(0, 0));
            assertTrue(chunk.loaded);
            assertEquals(List.of(chunk), listener.loaded);
            assertEquals(List.of(chunk), world.chunkProvider.loadedChunks);
            assertSame(STONE, world.getBlock(1, 2, 3));
            assertSame(Blocks.AIR, world.getBlock(1, 2, 4));
            // The neighbouring chunks inside the render distance have no data in the region, and
            // none of them is put in the map.
            assertEquals(1, world.chunkProvider.chunks.size(), "absent chunks never enter the map");
            assertTrue(renderer instanceof ChunkRenderer);
            // Stone draws in pass 0, so pass 1 is skipped and the active display list exists.
            assertFalse(renderer.skipPass[0]);
            assertTrue(renderer.skipPass[1]);
            assertTrue(GL11.glIsList(renderer.activeListBase));
            assertTrue(mc.worldRenderer.getRenderer(0, 5, 0).skipAllPasses, "an empty section draws nothing");
        } finally {
            // Stops the loader thread and waits longer than one poll before deleting its file.
            Start.run(0);
            Thread.sleep(600);
            EventBusProvider.bus.unregister(listener);
            Files.delete(file);
            // Deletes each parent directory in turn while the delete succeeds; File.delete fails
            // on a directory that is not empty, so the walk stops there.
            for (Path dir = file.getParent(); dir != null && dir.toFile().delete(); dir = dir.getParent()) {
            }
        }
    }

    @Test
    void loaderWaitsForAPlacedPlayerAndSkipsMissingChunks() throws IOException {
        mc.world = new ClientWorld();
        // A player left at 0, 0, 0 does not count as placed: the pass ends without loading and
        // retries after 20.
        mc.player = player(0, 0, 0);
        new ChunkLoader().loadChunks();
        assertFalse(ChunkLoader.chunksLoaded);
        assertEquals(20, ChunkLoader.idleDelay);

        // Far from any stored chunk, with distance 0: the pass is marked loaded, the idle delay
        // becomes 500, and no chunk enters the map.
        mc.player = player(-5000, 70, -5000);
        mc.gameSettings.renderDistance = 0;
        new ChunkLoader().loadChunks();
        assertTrue(ChunkLoader.chunksLoaded, "a pass ends loaded even when its chunks are missing");
        assertEquals(500, ChunkLoader.idleDelay);
        assertTrue(mc.world.chunkProvider.chunks.isEmpty());
    }

    @Test
    void readChunkReadsSectionsWithTheHighIdNibbleInASkylessWorld() throws IOException {
        ClientWorld world = new ClientWorld();
        world.dimension.hasNoSkyLight = true;
        // Read straight from the Level compound without any region file.
        Chunk chunk = new ChunkLoader().readChunk(world, level(chunk(3, -2, 4, 40, 5, 261)));
        assertEquals(3, chunk.xPosition);
        assertEquals(-2, chunk.zPosition);
        // 40 >> 4 = 2, so the block lives in section 2 and sections 0 and 1 (y 0–31) stay empty.
        assertSame(HIGH_ID, chunk.getBlock(4, 40, 5));
        assertTrue(chunk.isEmptyBetween(0, 31));
        assertFalse(chunk.isEmptyBetween(32, 47));
    }

    @Test
    void tileEntityUpdatesWaitForTheirChunkAndReachTheMatchingEntity() throws Exception {
        ClientWorld world = worldWith(chunk(0, 0, 5, 10, 5, 202));
        mc.world = world;
        Chest chest = new Chest();
        world.setTileEntity(5, 10, 5, chest);
        // A second chest at x -1 lies in chunk -1, 0, which this world never loads.
        world.setTileEntity(-1, 10, 5, new Chest());
        NbtCompound data = new NbtCompound();
        // The tasks differ in position and in their fourth argument, 1 or 5.
        ChunkTask raw = new ChunkTask(5, 10, 5, 1, data);
        ChunkTask other = new ChunkTask(5, 10, 5, 5, data);
        ChunkTask noEntity = new ChunkTask(7, 10, 5, 1, data);
        ChunkTask chunkAbsent = new ChunkTask(-1, 10, 5, 1, data);
        ChunkLoader.pendingTasks.addAll(List.of(raw, other, noEntity, chunkAbsent));

        // The task with 1 delivers its compound through readFromNBT, and the one with 5 hands the
        // task itself to applyTask. Tasks with no tile entity or no loaded chunk stay queued, in
        // their original order.
        new ChunkLoader().executeTasks();

        assertEquals(List.of(data, other), chest.received);
        assertEquals(List.of(noEntity, chunkAbsent), ChunkLoader.pendingTasks);
        mc.run(1);
        assertNotNull(mc.worldRenderer.getRenderer(0, 0, 0), "the updated block's section is re-rendered");
        assertNull(mc.worldRenderer.getRenderer(5, 0, 5));
        // 80 / 16 = 5, so this block sits on the low edge of chunk 5, 5; its section and the one
        // at 4, 0, 4 both get renderers.
        world.setBlock(80, 0, 80, STONE);
        mc.runFrame();
        assertNotNull(mc.worldRenderer.getRenderer(5, 0, 5), "a block set in the client's world is redrawn");
        assertNotNull(mc.worldRenderer.getRenderer(4, 0, 4), "with its neighbours");
    }

    @Test
    void theServersTileEntityUpdateForAChunkNotYetLoadedAppliesOnceTheChunkIsThere() throws Exception {
        ClientWorld world = new ClientWorld();
        mc.world = world;
        Chest chest = new Chest();
        world.setTileEntity(5, 10, 5, chest);
        ChunkTask early = new ChunkTask(5, 10, 5, 0, new NbtCompound());
        // Delivered before its chunk exists, so it is queued and executeTasks leaves it waiting.
        GameServer.deliver(early);
        new ChunkLoader().executeTasks();
        assertTrue(chest.received.isEmpty(), "no chunk yet");

        replaceChunk(world, chunk(0, 0, 5, 10, 5, 202));
        new ChunkLoader().executeTasks();
        assertEquals(List.of(early), chest.received);
        assertTrue(ChunkLoader.pendingTasks.isEmpty());
        ChunkTask late = new ChunkTask(5, 10, 5, 0, new NbtCompound());
        // With the chunk present, a newly delivered task is applied during delivery rather than
        // queued.
        GameServer.deliver(late);
        assertEquals(List.of(early, late), chest.received, "with its chunk loaded an update applies at once");
        mc.run(1);
        assertNotNull(mc.worldRenderer.getRenderer(0, 0, 0), "the updated block's section is redrawn");
    }

    @Test
    void rebuildCompilesThePassesThatDrawAndSwapsTheLists() throws IOException {
        // Stone in pass 0, glass in pass 1 and a chest block that has a tile entity, all in
        // section 0.
        World world = worldWith(chunk(0, 0, 1, 1, 1, 200, 2, 1, 1, 201, 3, 1, 1, 202));
        Chest first = new Chest();
        world.setTileEntity(3, 1, 1, first);
        List shared = new ArrayList();
        // Three consecutive display list names; the renderer holds a working list base and an
        // active one.
        ChunkRenderer renderer = new ChunkRenderer(world, shared, 0, 0, 0, GL11.glGenLists(3));
        int active = renderer.activeListBase;
        int work = renderer.listBase;

        renderer.rebuildNow();

        // After the rebuild the working and active bases have swapped, so the lists just compiled
        // become the ones drawn.
        assertEquals(work, renderer.activeListBase);
        assertEquals(active, renderer.listBase);
        assertArrayEquals(new boolean[] {false, false}, renderer.skipPass);
        assertTrue(renderer.isCompiled && renderer.isInitialized && !renderer.needsUpdate);
        assertTrue(GL11.glIsList(work) && GL11.glIsList(work + 1));
        // The renderer adds its tile entities to the list shared between renderers.
        assertEquals(List.of(first), shared);

        // Now only stone and another chest entity: pass 1 is not run, the shared set swaps the entities.
        replaceChunk(world, chunk(0, 0, 1, 1, 1, 200, 3, 1, 1, 202));
        Chest second = new Chest();
        world.setTileEntity(3, 1, 1, second);
        // An entity owned by some other chunk; the rebuild must keep it and replace only this
        // chunk's chest.
        shared.add("other chunk's entity");
        renderer.rebuildNow();
        assertArrayEquals(new boolean[] {false, true}, renderer.skipPass);
        assertEquals(List.of(second), renderer.tileEntities);
        assertEquals(List.of("other chunk's entity", second), shared);
        // The tessellator is no longer drawing once the rebuild returns.
        assertFalse(renderer.tessellator.drawing);
    }

    @Test
    void rebuildHandsThePassTaskToTheRegistrarBetweenLayersAndAtEachPassEnd() throws IOException {
        World world = worldWith(chunk(0, 0, 1, 14, 1, 200, 2, 14, 1, 201));
        ChunkRenderer renderer = new ChunkRenderer(world, new ArrayList(), 0, 0, 0, GL11.glGenLists(3));
        List<Integer> passes = new ArrayList<>();
        // The registrar receives each PassTask; only its pass index is recorded.
        renderer.rebuild(task -> passes.add(((PassTask) task).passIndex));
        // Each pass draws at y 14: it registers before layer 15 and once when it closes its list.
        assertEquals(List.of(0, 0, 1, 1), passes);
        assertFalse(renderer.isCompiled, "a threaded rebuild leaves the swap to its caller");
    }

    @Test
    void displayListAllocatorFillsPoolsInOrderAndRewinds() {
        DisplayListAllocator allocator = new DisplayListAllocator();
        int first = allocator.allocate(2);
        // 2 + 2 + 16380 = 16384 fills the first pool exactly, so the next 16384 opens a second
        // pool at that pool's base id.
        assertEquals(first + 2, allocator.allocate(2));
        assertEquals(first + 4, allocator.allocate(16380), "an exact fit fills the pool");
        int second = allocator.allocate(16384);
        assertEquals(2, allocator.pools.size());
        assertEquals(allocator.pools.get(1).getBaseId(), second);
        // Requests of 0 and of more than a pool holds are refused.
        assertThrows(IllegalArgumentException.class, () -> allocator.allocate(0));
        assertThrows(IllegalArgumentException.class, () -> allocator.allocate(16385));

        // resetPools rewinds allocation to the first name; deletePools drops the pools, and later
        // names are higher than any handed out before.
        allocator.resetPools();
        assertEquals(first, allocator.allocate(2));
        allocator.deletePools();
        assertTrue(allocator.pools.isEmpty());
        assertTrue(allocator.allocate(1) > second);
    }

    @Test
    void chunkedBlockSetBucketsPositionsByChunk() {
        // 17 / 16 = 1, so the seed position falls in chunk 1, 0; the position at -1, 5, -1 goes
        // into chunk -1, -1, not 0, 0.
        ChunkedBlockSet set = new ChunkedBlockSet(java.util.Set.of(new BlockPos2(17, 0, 0)));
        assertTrue(set.add(new BlockPos2(-1, 5, -1)));
        assertFalse(set.add(new BlockPos2(-1, 5, -1)));
        // A second add of an equal position and an add of a non-position both return false,
        // leaving size 2.
        assertFalse(set.add("not a position"));
        assertEquals(2, set.size());
        assertTrue(set.contains(new BlockPos2(17, 0, 0)));
        assertEquals(java.util.Set.of(new BlockPos2(-1, 5, -1)), set.getChunkSet(-1, -1));
        assertTrue(set.getChunkSet(0, 0).isEmpty());
        // 16, 0, 0 is in the same chunk but was never added, so removing it fails while 17, 0, 0
        // is removed.
        assertFalse(set.remove(new BlockPos2(16, 0, 0)));
        assertTrue(set.remove(new BlockPos2(17, 0, 0)));
        assertEquals(1, set.size());
        assertFalse(set.contains(new BlockPos2(17, 0, 0)));
    }

    @Test
    void texturesUploadTheirPixelsThroughTheStagingBuffer() {
        int[] missing = TextureUploader.missingTextureData;
        // Indices 0, 8, 128 and 136 are the first pixel of each 8 × 8 quarter if the image is 16
        // wide; opposite quarters share a colour.
        assertArrayEquals(new int[] {0xFFF800F8, 0xFF000000, 0xFF000000, 0xFFF800F8},
                new int[] {missing[0], missing[8], missing[16 * 8], missing[16 * 8 + 8]});

        int[] pixels = {0xFF00FF00, 0xFFFFFFFF, 0, 0xFF102030};
        DynamicTexture texture = new DynamicTexture(pixels, 2, 2);
        int id = texture.getGlTextureId();
        // Uploading 2 × 2 pixels sets the staging buffer's limit to 4, and the first pixel matches
        // the caller's.
        assertEquals(4, TextureUploader.buffer.limit());
        assertEquals(0xFF00FF00, TextureUploader.buffer.get(0));
        assertEquals(9728, GL11.glGetTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER));
        mc.gameSettings.grayscale = true;
        try {
            texture.uploadPixels();
        } finally {
            mc.gameSettings.grayscale = false;
        }
        // With grayscale on, the buffer holds converted pixels, while the caller's array is left
        // untouched.
        assertEquals(0xFF96B200, TextureUploader.buffer.get(0));
        assertEquals(0xFF00FF00, pixels[0], "the caller's pixels stay as they were");

        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(3, 2, java.awt.image.BufferedImage.TYPE_INT_ARGB);
        image.setRGB(0, 1, 0xFF123456);
        // uploadImageDefault returns the id it was given. A 3 × 2 image fills 6 buffer slots, and
        // pixel (0, 1) lands at index 1 × 3 + 0 = 3.
        assertEquals(id, TextureUploader.uploadImageDefault(id, image));
        assertEquals(6, TextureUploader.buffer.limit());
        assertEquals(0xFF123456, TextureUploader.buffer.get(3));

        texture.deleteGlTexture();
        // Deleting sets the id to -1, so the next getGlTextureId yields a different name.
        assertEquals(-1, texture.glTextureId);
        assertTrue(texture.getGlTextureId() != id, "a deleted texture gets a new name");
    }

    @Test
    void filtersSavedForARenderAreRestoredOnce() {
        new DynamicTexture(new int[4], 2, 2);
        // saveState records the current filters before applying its own.
        TextureUploader.saveState(true, true, 4F);
        assertEquals(9987, GL11.glGetTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER));
        assertEquals(9729, GL11.glGetTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER));
        TextureUploader.restoreState();
        assertEquals(9728, GL11.glGetTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER));
        assertEquals(9728, GL11.glGetTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER));
        TextureUploader.setFilters(9729, 9729);
        // The filters are set after the previous restore, and a second restore leaves them in
        // place because nothing is saved any more.
        TextureUploader.restoreState();
        assertEquals(9729, GL11.glGetTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER), "nothing saved any more");
    }

    @Test
    void mipmapsAreCappedAndAveragedInLinearLight() {
        int[] stripes = new int[16];
        for (int i = 0; i < 16; i++) {
            // Alternating opaque white and black pixels, so every 2 × 2 block of the 4 × 4 image
            // mixes two of each.
            stripes[i] = i % 2 == 0 ? 0xFFFFFFFF : 0xFF000000;
        }
        // Although more level slots are passed in, the result stops at 1 × 1: 16 pixels, then 4,
        // then 1.
        int[][] levels = TextureUploader.generateMipmaps(5, 4, new int[][] {stripes, null, null, null, null, null});
        assertEquals(3, levels.length, "a 4x4 image has two levels below it");
        assertEquals(4, levels[1].length);
        assertEquals(1, levels[2].length);
        assertEquals(0xFFBABABA, levels[1][0], "white and black average to 186, not 127");

        // One transparent pixel switches to alpha-aware averaging: transparent pixels add nothing, and an average
        // alpha under 96 drops to zero.
        assertEquals(0x87878787, TextureUploader.generateMipmaps(1, 2, new int[][] {{0xFFFFFFFF, 0, 0, 0}, null})[1][0]);
        assertEquals(0x00878787, TextureUploader.generateMipmaps(1, 2, new int[][] {{0x40FFFFFF, 0, 0, 0}, null})[1][0]);
    }

    /**
     * Only the position fields are set; the player belongs to no world.
     */
    static EntityPlayer2 player(double x, double y, double z) {
        EntityPlayer2 player = new EntityPlayer2();
        player.posX = x;
        player.posY = y;
        player.posZ = z;
        return player;
    }

    static ClientWorld worldWith(byte[] chunk) throws IOException {
        ClientWorld world = new ClientWorld();
        replaceChunk(world, chunk);
        return world;
    }

    /**
     * Reads the NBT with the loader's own readChunk and stores the chunk under its packed key,
     * replacing any earlier chunk there without going through the loader thread.
     */
    static void replaceChunk(World world, byte[] data) throws IOException {
        Chunk chunk = new ChunkLoader().readChunk(world, level(data));
        world.chunkProvider.chunks.put(ChunkKeys.pack(chunk.xPosition, chunk.zPosition), chunk);
    }

    static NbtCompound level(byte[] chunk) throws IOException {
        // Reads the root compound and returns its Level child, the form readChunk takes.
        return NbtIo.read(new DataInputStream(new ByteArrayInputStream(chunk))).getCompound("Level");
    }

    /** A chunk's NBT as the client's chunk data holds it; blocks are given as x, y, z, id in the chunk. */
    static byte[] chunk(int cx, int cz, int... blocks) throws IOException {
        Map<Integer, byte[]> ids = new TreeMap<>();
        Map<Integer, byte[]> adds = new TreeMap<>();
        for (int i = 0; i < blocks.length; i += 4) {
            // index = (y & 15) << 8 | z << 4 | x; x and z are not masked, so they must already be
            // 0–15 within the chunk. For 261 at 4, 40, 5: section 40 >> 4 = 2 and index 8 × 256 +
            // 5 × 16 + 4 = 2132.
            int index = (blocks[i + 1] & 15) << 8 | blocks[i + 2] << 4 | blocks[i];
            // The low byte of the id goes in Blocks: (byte) 261 = 5.
            ids.computeIfAbsent(blocks[i + 1] >> 4, y -> new byte[4096])[index] = (byte) blocks[i + 3];
            // The high bits go in a nibble of Add, the low nibble for an even index and the high
            // one for an odd index. For 2132: Add[1066] |= 1. Ids under 256 OR in zero, but the
            // array is still created so every section has an Add array to write.
            adds.computeIfAbsent(blocks[i + 1] >> 4, y -> new byte[2048])[index >> 1] |= (byte) (blocks[i + 3] >> 8 << ((index & 1) << 2));
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        tag(out, 10, "");
        tag(out, 10, "Level");
        tag(out, 3, "xPos").writeInt(cx);
        tag(out, 3, "zPos").writeInt(cz);
        tag(out, 9, "Sections").writeByte(10);
        out.writeInt(ids.size());
        // The TreeMap writes sections in ascending Y order, and only sections holding at least one
        // block are written.
        for (int y : ids.keySet()) {
            tag(out, 1, "Y").writeByte(y);
            array(out, "Blocks", ids.get(y));
            array(out, "Add", adds.get(y));
            array(out, "Data", new byte[2048]);
            array(out, "BlockLight", new byte[2048]);
            array(out, "SkyLight", new byte[2048]);
            // The end tag closing this section's compound; the two zero bytes after the loop close
            // Level and then the root.
            out.writeByte(0);
        }
        out.writeByte(0);
        out.writeByte(0);
        return bytes.toByteArray();
    }

    /**
     * Writes a named tag's header, a type byte and then a modified-UTF-8 name, and returns the
     * stream so the caller can write the payload straight after it.
     */
    static DataOutputStream tag(DataOutputStream out, int type, String name) throws IOException {
        out.writeByte(type);
        out.writeUTF(name);
        return out;
    }

    static void array(DataOutputStream out, String name, byte[] values) throws IOException {
        // Array payload: the element count as an int, then the raw bytes.
        tag(out, 7, name).writeInt(values.length);
        out.write(values);
    }

    /** A region file holding one chunk, zlib-compressed, in the sector after the header. */
    static void writeRegion(Path file, int cx, int cz, byte[] nbt) throws IOException {
        ByteArrayOutputStream packed = new ByteArrayOutputStream();
        try (DeflaterOutputStream out = new DeflaterOutputStream(packed)) {
            out.write(nbt);
        }
        byte[] data = packed.toByteArray();
        // Rounds the data plus its 4-byte length and the 1 byte written before it up to whole
        // 4096-byte sectors; 300 bytes of data gives (300 + 5 + 4095) / 4096 = 1.
        int sectors = (data.length + 5 + 4095) / 4096;
        ByteBuffer region = ByteBuffer.allocate(8192 + sectors * 4096);
        // The chunk's slot in the location table; for chunk 0, 0 that is offset 0. The entry holds
        // the start sector, 2, in its upper bytes and the sector count in its low byte; 2 × 4096 =
        // 8192 is where the data is written.
        region.putInt(4 * ((cx & 31) + (cz & 31) * 32), 2 << 8 | sectors);
        region.position(8192);
        // The length counts the single byte written before the compressed data.
        region.putInt(data.length + 1).put((byte) 2).put(data);
        Files.createDirectories(file.getParent());
        Files.write(file, region.array());
    }
}
