// Stand-in for the game world (host: Minecraft).
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.ArrayList;

public class World implements IBlockAccess {
    public boolean isRemote;

    private final Map<List<Integer>, AnimatedEntity> tileEntities = new HashMap<>();

    public AnimatedEntity getTileEntity(int x, int y, int z) {
        return tileEntities.get(List.of(x, y, z));
    }

    /** Sets the tile entity at the position; null removes the one there. */
    public void setTileEntity(int x, int y, int z, AnimatedEntity tileEntity) {
        if (tileEntity == null) {
            tileEntities.remove(List.of(x, y, z));
            return;
        }
        tileEntities.put(List.of(x, y, z), tileEntity);
        tileEntity.setPosition(this, x, y, z);
    }

    public ChunkProvider chunkProvider = new ChunkProvider();

    public Dimension dimension = new Dimension();

    public boolean isBlockLoaded(int x, int y, int z) {
        return y >= 0 && y < 256 && chunkProvider.chunks.containsKey(ChunkKeys.pack(x >> 4, z >> 4));
    }

    private final List<EntityPlayer> loadedEntities = new CopyOnWriteArrayList<>();

    public Block getBlock(int x, int y, int z) {
        Chunk chunk = chunkProvider.chunks.get(ChunkKeys.pack(x >> 4, z >> 4));
        return chunk == null || y < 0 || y >= 256 ? Blocks.AIR : chunk.getBlock(x & 15, y, z & 15);
    }

    @Override
    public int getBlockMetadata(int x, int y, int z) {
        Chunk chunk = chunkProvider.chunks.get(ChunkKeys.pack(x >> 4, z >> 4));
        return chunk == null || y < 0 || y >= 256 ? 0 : chunk.getMetadata(x & 15, y, z & 15);
    }

    /** The packed sky and block light: full sky light where the sky is in view. */
    @Override
    public int getLightBrightnessForSkyBlocks(int x, int y, int z, int lightValue) {
        return (canSeeSky(x, y, z) ? 15 : 0) << 20 | lightValue << 4;
    }

    /** Whether no block other than air lies above the position. */
    public boolean canSeeSky(int x, int y, int z) {
        for (int above = y + 1; above < 256; above++) {
            if (getBlock(x, above, z).getMaterial() != EnumPose.AIR) {
                return false;
            }
        }
        return true;
    }

    public boolean isDaytime() {
        return worldInfo.time % 24000 < 12000;
    }

    /** Sky light only: full in daylight under open sky, none elsewhere. */
    public float getBrightness(int x, int y, int z) {
        return isDaytime() && canSeeSky(x, y, z) ? 1.0F : 0.0F;
    }

    public GameRules getGameRules() {
        return gameRules;
    }

    public void sendBlockBreakProgress(int entityId, int x, int y, int z, int stage) {
        breakProgress.put(entityId, stage);
    }

    public void playEvent(int type, int x, int y, int z, int data) {
    }

    /** Advances every loaded entity one tick; a dead one leaves the world. */
    public void updateEntities() {
        loadedEntities.forEach(EntityPlayer::onUpdate);
        loadedEntities.removeIf(entity -> entity.isDead);
        entities.values().removeIf(entity -> entity.isDead);
    }

    public EntityPlayer2 findNearestPlayer(EntityPlayer from, double range) {
        return findNearestPlayerAt(from.posX, from.posY, from.posZ, range);
    }

    public EntityPlayer2 findNearestPlayerAt(double x, double y, double z, double range) {
        EntityPlayer2 nearest = null;
        double best = range * range;
        for (EntityPlayer entity : loadedEntities) {
            if (entity instanceof EntityPlayer2 player && player.distanceSq(x, y, z) < best) {
                best = player.distanceSq(x, y, z);
                nearest = player;
            }
        }
        return nearest;
    }

    public <T> List<T> getEntitiesOfClass(Class<T> type, BoundingBox box) {
        List<T> found = new ArrayList<>();
        for (EntityPlayer entity : loadedEntities) {
            if (type.isInstance(entity) && entity.posX >= box.minX && entity.posX <= box.maxX && entity.posY >= box.minY && entity.posY <= box.maxY && entity.posZ >= box.minZ && entity.posZ <= box.maxZ) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    /** The tile entities of the class whose block lies in the box. */
    public <T> List<T> getTileEntitiesWithinAABB(Class<T> type, BoundingBox box) {
        List<T> found = new ArrayList<>();
        tileEntities.forEach((pos, tileEntity) -> {
            if (type.isInstance(tileEntity) && pos.get(0) >= box.minX && pos.get(0) <= box.maxX && pos.get(1) >= box.minY && pos.get(1) <= box.maxY && pos.get(2) >= box.minZ && pos.get(2) <= box.maxZ) {
                found.add(type.cast(tileEntity));
            }
        });
        return found;
    }

    /**
     * The first point along the segment, in steps of a tenth of a block, inside a solid block that can be hit
     * (isCollidable, the game's canCollideCheck); null if none.
     */
    public BlockPos rayTrace(BlockPos from, BlockPos to) {
        double length = Math.sqrt(from.squareDistanceTo(to));
        for (double t = 0; t <= length; t += 0.1) {
            double f = length == 0 ? 0 : t / length;
            BlockPos point = BlockPos.create(from.x + (to.x - from.x) * f, from.y + (to.y - from.y) * f, from.z + (to.z - from.z) * f);
            Block block = getBlock(MathHelper.floor(point.x), MathHelper.floor(point.y), MathHelper.floor(point.z));
            if (block.getMaterial().isSolid() && block.isCollidable()) {
                return point;
            }
        }
        return null;
    }

    public Path getPathToXYZ(Entity entity, int x, int y, int z, float range, boolean passDoors, boolean openDoors, boolean swim, boolean climb) {
        return new PathFinder(this, passDoors, openDoors, swim, climb).findPath(entity, x, y, z, range);
    }

    public Path getPathToEntity(Entity entity, EntityPlayer target, float range, boolean passDoors, boolean openDoors, boolean swim, boolean climb) {
        return new PathFinder(this, passDoors, openDoors, swim, climb).findPath(entity, target, range);
    }

    public void markBlockRangeForRenderUpdate(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
        Minecraft.getInstance().worldRenderer.markBlocksForUpdate(minX, minY, minZ, maxX, maxY, maxZ);
    }

    /**
     * Puts a block in its chunk, made when absent; a block not yet registered takes the next free id. A block with a
     * tile entity gets the one it makes. The block is marked for update (the client's world redraws it).
     */
    public void setBlock(int x, int y, int z, Block block) {
        int id = Block.getId(block) >= 0 ? Block.getId(block) : Block.registry.add(block);
        chunkProvider.chunks.computeIfAbsent(ChunkKeys.pack(x >> 4, z >> 4), key -> new Chunk(this, x >> 4, z >> 4)).setBlockId(x & 15, y, z & 15, id);
        if (block.hasTileEntity(getBlockMetadata(x, y, z))) setTileEntity(x, y, z, block.createTileEntity(this, getBlockMetadata(x, y, z)));
        markBlockForUpdate(x, y, z);
    }

    /** The collision boxes of the blocks, other than air, that intersect the box. */
    public List<BoundingBox> getCollidingBoxes(BoundingBox box) {
        List<BoundingBox> boxes = new ArrayList<>();
        for (int x = MathHelper.floor(box.minX); x <= MathHelper.floor(box.maxX); x++) {
            for (int y = MathHelper.floor(box.minY); y <= MathHelper.floor(box.maxY); y++) {
                for (int z = MathHelper.floor(box.minZ); z <= MathHelper.floor(box.maxZ); z++) {
                    Block block = getBlock(x, y, z);
                    BoundingBox b = block == Blocks.AIR ? null : block.getCollisionBox(this, x, y, z);
                    if (b != null && b.maxX > box.minX && b.minX < box.maxX && b.maxY > box.minY && b.minY < box.maxY && b.maxZ > box.minZ && b.minZ < box.maxZ) boxes.add(b);
                }
            }
        }
        return boxes;
    }

    /** Loads the entity into the world, found by its id until it dies. */
    public void spawnEntity(EntityPlayer entity) {
        loadedEntities.add(entity);
        entities.put(entity.getEntityId(), entity);
    }

    public List<EntityPlayer> getLoadedEntities() {
        return loadedEntities;
    }

    public Collection<AnimatedEntity> getLoadedTileEntities() {
        return tileEntities.values();
    }
    public boolean raining;
    private final WorldInfo worldInfo = new WorldInfo();

    public WorldInfo getWorldInfo() {
        return worldInfo;
    }

    public final Map<Integer, Integer> breakProgress = new HashMap<>();

    private final GameRules gameRules = new GameRules();

    public boolean isRaining() {
        return raining;
    }

    /** The entities in the world, by entity id. */
    public final Map<Integer, EntityPlayer> entities = new ConcurrentHashMap<>();

    public EntityPlayer getEntityById(int id) {
        return entities.get(id);
    }

    public final java.util.Random random = new java.util.Random();

    public EntityPlayer getEntityByID(int id) {
        return getEntityById(id);
    }

    /** Whether the position is in a loaded chunk. */
    public boolean isValidPosition(int x, int y, int z) {
        return isBlockLoaded(x, y, z);
    }

    public int getCombinedLight(int x, int y, int z, int lightValue) {
        return getLightBrightnessForSkyBlocks(x, y, z, lightValue);
    }

    /** The positions a test or the server powers with redstone. */
    private final java.util.Set<List<Integer>> powered = new java.util.HashSet<>();

    public void setPowered(int x, int y, int z, boolean on) {
        if (on) powered.add(List.of(x, y, z)); else powered.remove(List.of(x, y, z));
    }

    /** Whether redstone powers the block at the position. */
    public boolean isPowered(int x, int y, int z) {
        return powered.contains(List.of(x, y, z));
    }

    /** Makes the position air, its tile entity gone. */
    public void removeBlock(int x, int y, int z) {
        setBlock(x, y, z, Blocks.AIR);
        tileEntities.remove(List.of(x, y, z));
    }

    /** Advances every tile entity one tick; one that removes a block while the others tick does not stop them. */
    public void updateTileEntities() {
        new ArrayList<>(tileEntities.values()).forEach(AnimatedEntity::updateEntity);
    }

    /** Sets the metadata of the block at the position, in its chunk. */
    public void setBlockMetadata(int x, int y, int z, int meta) {
        Chunk chunk = chunkProvider.chunks.get(ChunkKeys.pack(x >> 4, z >> 4));
        if (chunk != null) chunk.setMetadata(x & 15, y, z & 15, meta);
    }

    /** The sounds played at positions in the world, by name, in order. */
    public final List<String> playedSounds = new CopyOnWriteArrayList<>();

    public void playSound(double x, double y, double z, String name, float volume, float pitch) {
        playedSounds.add(name);
    }

    /** A changed block: the server's world sends it anew (to no one here), the client's redraws it and its neighbours. */
    public void markBlockForUpdate(int x, int y, int z) {
        if (isRemote) markBlockRangeForRenderUpdate(x - 1, y - 1, z - 1, x + 1, y + 1, z + 1);
    }

    /** Whether the stored lights are drawn as boxes in this world (a field the client's core mod adds). */
    public boolean renderLightBoxes;
}
