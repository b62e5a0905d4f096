// Stand-in for the game's path-finding creature (host: Minecraft). Each tick, where the world runs the game's logic,
// it goes for the player its createPathfinder finds (the game's findPlayerToAttack): it takes a path to the player,
// a new one now and then, and walks it a tenth of a block a tick (moveEntity, with its step sounds) while no AI goal's
// path moves it.
package unnamed;

public class Creature extends ChunkPos2 {
    /** The player the creature goes for, and its path there. */
    public EntityPlayer entityToAttack;
    public Path pathToEntity;

    public Creature(World world) {
        super(world);
    }

    @Override
    public void onLivingUpdate() {
        super.onLivingUpdate();
        if (!world.isRemote) updateEntityActionState();
    }

    /** The game's creature update: a player to attack (when it has none alive), a path to it, a step along it. */
    public void updateEntityActionState() {
        if (entityToAttack != null && !entityToAttack.isAlive()) entityToAttack = null;
        if (entityToAttack == null) entityToAttack = createPathfinder();
        if (entityToAttack != null && (pathToEntity == null || random.nextInt(20) == 0)) pathToEntity = world.getPathToEntity(this, entityToAttack, 16.0F, true, false, false, true);
        if (pathToEntity != null && getNavigator().isDone()) walkPath();
    }

    /** Walks towards the path's next point, passing the points within twice its width; at the path's end it is done. */
    private void walkPath() {
        BlockPos next = pathToEntity.getPosition(this);
        while (next.squareDistanceTo(BlockPos.create(posX, next.y, posZ)) < width * width * 4.0F) {
            pathToEntity.setCurrentPathIndex(pathToEntity.getCurrentPathIndex() + 1);
            if (pathToEntity.isFinished()) {
                pathToEntity = null;
                return;
            }
            next = pathToEntity.getPosition(this);
        }
        stepTowards(next.x, next.y, next.z, 0.1D);
    }

    /** The player this creature goes for; none by default. */
    public EntityPlayer createPathfinder() {
        return null;
    }

    /** Whether the position is within the creature's home range; it has none. */
    public boolean canReachPosition(int x, int y, int z) {
        return true;
    }
}
