/*
 * Runs a background thread that fills the client world from chunk files cached on disk, and
 * replays queued chunk tasks onto tile entities once their chunks exist. Each cycle calls
 * executeTasks and then loadChunks, then sleeps for idleDelay. Both methods lock the world's chunk
 * map, so tasks never run while a load is changing it. loadChunks shortens idleDelay to 20 ms
 * while no player is placed, and restores 500 ms once one is.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ru.cazmusw.Start;

public class ChunkLoader implements ServiceLifecycle {

    private static boolean logMissing = true;
    /**
     * Other threads may add tasks while executeTasks iterates, because a copy-on-write list
     * iterates over a snapshot.
     */
    public static final List<ChunkTask> pendingTasks = new CopyOnWriteArrayList<>();
    public static boolean chunksLoaded = false;
    private static int baseDelay = 500;
    /**
     * The sleep between cycles: 500 ms normally, 20 ms while the world isn't ready.
     */
    public static int idleDelay = baseDelay;

    public ChunkLoader startThread() {
        Thread thread = new Thread(() -> {
            // An exception inside a cycle is printed and the loop goes on, so one bad chunk or
            // task doesn't stop loading.
            while (Start.running) {
                try {
                    executeTasks();
                    loadChunks();
                    Thread.sleep(idleDelay);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Priority 10 is Thread.MAX_PRIORITY.
        thread.setPriority(10);
        thread.start();
        return this;
    }

    public void executeTasks() {
        Minecraft mc = Minecraft.getInstance();
        if (mc.world == null) return;
        List<ChunkTask> finished = new ArrayList<>();
        synchronized (mc.world.chunkProvider.chunks) {
            for (ChunkTask task : pendingTasks) {
                // The task's coordinates are floored and shifted right by 4 to get a chunk index:
                // 37.5 gives 37, then 2; -1 gives -1 because the shift is arithmetic.
                int cx = MathHelper.floor(task.chunkX) >> 4;
                int cz = MathHelper.floor(task.chunkZ) >> 4;
                // Tasks whose chunk isn't loaded yet stay pending and are retried next cycle.
                if (mc.world.chunkProvider.chunks.containsKey(ChunkKeys.pack(cx, cz))) {
                    if (runTask(task)) finished.add(task);
                }
            }
        }
        // Finished tasks are removed after the loop, so the list isn't changed during its own
        // iteration.
        pendingTasks.removeAll(finished);
    }

    /**
     * Returns true only when a tile entity exists at the task's block. Otherwise the task stays
     * queued for a later cycle.
     */
    public boolean runTask(ChunkTask task) {
        if (Minecraft.getInstance().world.isBlockLoaded(task.getX(), task.getY(), task.getZ())) {
            AnimatedEntity entity = Minecraft.getInstance().world.getTileEntity(task.getX(), task.getY(), task.getZ());
            if (entity != null) {
                // Types 1 to 5 apply raw data only when the tile entity has the matching class. A
                // type that doesn't match the entity, or any other type, falls through to
                // applyTask with the client connection.
                if (task.getType() == 1 && entity instanceof ChestEntity) entity.applyData(task.getData());
                else if (task.getType() == 2 && entity instanceof FurnaceEntity) entity.applyData(task.getData());
                else if (task.getType() == 3 && entity instanceof HopperEntity) entity.applyData(task.getData());
                else if (task.getType() == 4 && entity instanceof DispenserEntity) entity.applyData(task.getData());
                else if (task.getType() == 5 && entity instanceof SignEntity) entity.applyData(task.getData());
                else entity.applyTask(Minecraft.getInstance().connection, task);
                Minecraft.getInstance().world.markBlockRangeForRenderUpdate(task.chunkX, task.posY, task.chunkZ, task.chunkX, task.posY, task.chunkZ);
                return true;
            }
        }
        return false;
    }

    public void loadChunks() throws IOException {
        Minecraft mc = Minecraft.getInstance();
        // A player at exactly 0,0,0 is treated as not yet positioned, so nothing loads and the
        // loop polls every 20 ms.
        if (mc == null || mc.player == null
                || (mc.player.posY == 0
                && mc.player.posZ == 0
                && mc.player.posX == 0)
        ) {
            chunksLoaded = false;
            idleDelay = 20;
            return;
        } else {
            idleDelay = baseDelay;
        }
        int playerCx = MathHelper.floor(mc.player.posX) >> 4;
        int playerCz = MathHelper.floor(mc.player.posZ) >> 4;
        int radius = mc.gameSettings.renderDistance;

        synchronized (mc.world.chunkProvider.chunks) {
            List<ChunkPos> chunksToLoad = new ArrayList<>();

            // A square of side 2r+1 around the player's chunk is listed: a render distance of 8
            // gives 17 × 17 = 289 positions.
            for (int cx = playerCx - radius; cx <= playerCx + radius; cx++) {
                for (int cz = playerCz - radius; cz <= playerCz + radius; cz++) {
                    chunksToLoad.add(new ChunkPos(cx, cz));
                }
            }

            // nearest chunks to the player are loaded first
            chunksToLoad.sort(Comparator.comparingDouble(pos -> {
                // Squared distance is enough for ordering. Chunk (3,4) away scores 25 and loads
                // after (0,4) at 16.
                return 
                        Math.pow(pos.x - playerCx, 2)
                        +
                        Math.pow(pos.z - playerCz, 2);
            }));

            for (ChunkPos pos : chunksToLoad) {
                int cx = pos.x;
                int cz = pos.z;
                long chunkKey = ChunkKeys.pack(cx, cz);
                // Chunks already in the map are kept as they are, so each cycle only adds missing
                // ones.
                if (mc.world.chunkProvider.chunks.containsKey(chunkKey)) continue;
                MetroRegion region = RegionFileCache.getRegion(new File("resources/cache/map"), cx, cz);
                // cx & 31 gives the chunk's slot inside its 32×32 region file, and works for
                // negatives too: cx = -1 gives slot 31.
                DataInputStream chunkStream = region.getChunkStream(cx & 31, cz & 31);
                if (chunkStream == null) {
                    if (logMissing) System.out.println("Chunk doesn't exist, pls add it later " + cx + " " + cz);
                    continue;
                }
                NbtCompound nbt;
                try {
                    nbt = NbtIo.read(chunkStream);
                } finally {
                    chunkStream.close();
                }
                if (!nbt.hasKey("Level")) {
                    if (logMissing) System.out.println("Level doesn't exist :c");
                    continue;
                }
                NbtCompound level = nbt.getCompound("Level");
                Chunk chunk = readChunk(Minecraft.getInstance().world, level);
                // The chunk is put into the map and the loaded list, and the load event is posted,
                // before loaded is set true.
                mc.world.chunkProvider.chunks.put(ChunkKeys.pack(cx, cz), chunk);
                mc.world.chunkProvider.loadedChunks.add(chunk);
                EventBusProvider.bus.post(new ChunkEvent.Loaded(chunk));
                chunk.loaded = true;
                // This covers the chunk's full 16×16 column from y 0 to 256.
                mc.world.markBlockRangeForRenderUpdate(
                        cx << 4, 0, cz << 4,
                        (cx << 4) + 15, 256, (cz << 4) + 15
                );
            }
            // This is set after the whole pass, even if some chunks were missing from the cache.
            chunksLoaded = true;
        }
    }

    /**
     * Builds a Chunk from the "Level" compound in the stored chunk layout: position, height map,
     * population flags and inhabited time first, then block sections and biomes.
     */
    public Chunk readChunk(World world, NbtCompound nbt) {
        int cx = nbt.getInt("xPos");
        int cz = nbt.getInt("zPos");
        Chunk chunk = new Chunk(world, cx, cz);
        chunk.heightMap = nbt.getIntArray("HeightMap");
        chunk.terrainPopulated = nbt.getBoolean("TerrainPopulated");
        chunk.lightPopulated = nbt.getBoolean("LightPopulated");
        chunk.inhabitedTime = nbt.getLong("InhabitedTime");

        // In NBT, tag type 10 is a compound, so each list entry is read as a section compound.
        ValueList sectionList = nbt.getList("Sections", 10);
        ChunkSection[] sections = new ChunkSection[16];
        boolean hasSkyLight = !world.dimension.hasNoSkyLight;

        // Sections absent from the list stay null in the 16-slot array, for example empty sky
        // sections.
        for (int i = 0; i < sectionList.size(); i++) {
            NbtCompound sectionData = sectionList.get(i);
            byte y = sectionData.getByte("Y");
            // A section with Y = 3 starts at block height 48.
            ChunkSection section = new ChunkSection(y << 4, hasSkyLight);

            section.setBlocks(sectionData.getByteArray("Blocks"));
            // Tag type 7 is a byte array. The extra block-id bits are set only when present.
            if (sectionData.hasKey("Add", 7)) {
                section.setAdd(new unnamed.NibbleArray(sectionData.getByteArray("Add"), 4));
            }
            section.setData(new unnamed.NibbleArray(sectionData.getByteArray("Data"), 4));
            section.setBlockLight(new unnamed.NibbleArray(sectionData.getByteArray("BlockLight"), 4));
            // Sky light is read only in dimensions that have it. Otherwise the section is built
            // without it.
            if (hasSkyLight) {
                section.setSkyLight(new unnamed.NibbleArray(sectionData.getByteArray("SkyLight"), 4));
            }
            section.recalculateLight();

            // The section's own Y byte picks its slot, so list order doesn't matter.
            sections[y] = section;
        }

        chunk.setSections(sections);

        if (nbt.hasKey("Biomes", 7)) {
            chunk.setBiomes(nbt.getByteArray("Biomes"));
        }

        return chunk;
    }

    @Override
    public void stop() {
    }

    @Override
    public ServiceLifecycle start() {
        return this.startThread();
    }
}
