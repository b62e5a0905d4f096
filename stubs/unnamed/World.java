// Stand-in for the game world (host: Minecraft): the blocks and entities a driver or test puts in it, the rules, and
// the block-breaking stage each entity shows. Sky light is the only light; a path request goes to the game's path
// finder.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class World implements IBlockAccess {
    public boolean isRemote;

    private final Map<List<Integer>, Block> blocks = new ConcurrentHashMap<>();

    private final List<EntityPlayer> loadedEntities = new CopyOnWriteArrayList<>();

    public Block getBlock(int x, int y, int z) {
        return blocks.getOrDefault(List.of(x, y, z), Blocks.AIR);
    }

    public void setBlock(int x, int y, int z, Block block) {
        blocks.put(List.of(x, y, z), block);
    }

    public void spawnEntity(EntityPlayer entity) {
        loadedEntities.add(entity);
    }

    public List<EntityPlayer> getLoadedEntities() {
        return loadedEntities;
    }
    private final WorldInfo worldInfo = new WorldInfo();

    public WorldInfo getWorldInfo() {
        return worldInfo;
    }

    public final Map<Integer, Integer> breakProgress = new HashMap<>();

    private final GameRules gameRules = new GameRules();

    /** No metadata is kept. */
    @Override
    public int getBlockMetadata(int x, int y, int z) {
        return 0;
    }

    /** The packed sky and block light: full sky light where the sky is in view. */
    @Override
    public int getLightBrightnessForSkyBlocks(int x, int y, int z, int lightValue) {
        return (canSeeSky(x, y, z) ? 15 : 0) << 20 | lightValue << 4;
    }

    /** Whether no block other than air lies above the position. */
    public boolean canSeeSky(int x, int y, int z) {
        return blocks.entrySet().stream().noneMatch(entry -> entry.getKey().get(0) == x && entry.getKey().get(2) == z && entry.getKey().get(1) > y && entry.getValue().getMaterial() != EnumPose.AIR);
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

    /** Advances every loaded entity one tick. */
    public void updateEntities() {
        loadedEntities.forEach(EntityPlayer::onUpdate);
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

    /** The first point along the segment, in steps of a tenth of a block, inside a solid block; null if none. */
    public BlockPos rayTrace(BlockPos from, BlockPos to) {
        double length = Math.sqrt(from.squareDistanceTo(to));
        for (double t = 0; t <= length; t += 0.1) {
            double f = length == 0 ? 0 : t / length;
            BlockPos point = BlockPos.create(from.x + (to.x - from.x) * f, from.y + (to.y - from.y) * f, from.z + (to.z - from.z) * f);
            if (getBlock(MathHelper.floor(point.x), MathHelper.floor(point.y), MathHelper.floor(point.z)).getMaterial().isSolid()) {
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
}
