package unnamed;

/**
 * A creature that guards an outpost; the outpost container registers it and its renderer. The game makes it in a
 * world, which gives it its navigator.
 */
public class EntityOutpostCreature extends ChunkPos2 {
    public EntityOutpostCreature(World world) {
        super(world);
    }
}
