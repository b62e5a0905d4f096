// Stand-in for the game's door-interaction AI task (host: Minecraft): it can start when the owner's path leads, within
// reach, through a wooden door, whose position and block it keeps.
package unnamed;

public abstract class BlockGoal extends Goal {
    public ChunkPos2 owner;
    public int targetX;
    public int targetY;
    public int targetZ;
    public Block targetBlock;

    public BlockGoal(ChunkPos2 owner) {
        this.owner = owner;
    }

    @Override
    public boolean canUse() {
        Path path = owner.getNavigator().getPath();
        if (path == null || path.isFinished()) {
            return false;
        }
        for (int i = path.getCurrentPathIndex(); i < Math.min(path.getCurrentPathIndex() + 2, path.getCurrentPathLength()); i++) {
            PathPoint point = path.getPathPointFromIndex(i);
            if (owner.distanceSq(point.blockX, owner.posY, point.blockZ) <= 2.25 && owner.world.getBlock(point.blockX, point.blockY + 1, point.blockZ) == Blocks.WOODEN_DOOR) {
                targetX = point.blockX;
                targetY = point.blockY + 1;
                targetZ = point.blockZ;
                targetBlock = Blocks.WOODEN_DOOR;
                return true;
            }
        }
        return false;
    }
}
