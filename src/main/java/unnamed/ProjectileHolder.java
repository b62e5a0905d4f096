package unnamed;

/** An NPC that may look like another entity: its provider gives that entity, or null while it looks like itself. */
public class ProjectileHolder extends BadgeSource {
    public final Provider provider = new Provider();

    public ProjectileHolder(World world) {
        super(world);
    }

    /** The entity the NPC looks like. */
    public static class Provider {
        public ChunkPos2 entity;

        public ChunkPos2 get(ProjectileHolder npc) {
            return entity;
        }
    }
}
