// Stand-in for the game's living entity render events (host: Forge): posted while a living entity is drawn, with its
// renderer, and after its name tag pass (Overlay.Post, cancelable).
package unnamed;

public class EntityRenderEvent {
    public final ChunkPos2 entity;
    public final EntityRendererBase renderer;
    public final double x;
    public final double y;
    public final double z;

    public EntityRenderEvent(ChunkPos2 entity, EntityRendererBase renderer, double x, double y, double z) {
        this.entity = entity;
        this.renderer = renderer;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public ChunkPos2 getEntity() {
        return entity;
    }

    public EntityRendererBase getRenderer() {
        return renderer;
    }

    /** The name tag pass. */
    public static class Overlay {
        public static class Post {
            public final ChunkPos2 entity;
            public final EntityRendererBase renderer;
            public final double x;
            public final double y;
            public final double z;
            private boolean canceled;

            public Post(ChunkPos2 entity, EntityRendererBase renderer, double x, double y, double z) {
                this.entity = entity;
                this.renderer = renderer;
                this.x = x;
                this.y = y;
                this.z = z;
            }

            public void setCanceled(boolean canceled) {
                this.canceled = canceled;
            }

            public boolean isCanceled() {
                return canceled;
            }
        }
    }
}
