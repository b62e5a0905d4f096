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

    public final Controller controller = new Controller();

    /** Who owns the NPC, and how far it has got up from crawling. */
    public static class Controller {
        public EntityPlayer owner;
        public float crawlProgress;

        public float getCrawlProgress() {
            return crawlProgress;
        }
    }

    public Station station;
}
