/*
 * Registers EntityPlayer subclasses, either with EntityRegistry by simple name and a new id, or
 * with RenderRegistry2. Two render paths draw nothing and wrap a ListenerCallback instead.
 * registerListener invokes it from doRender with position and rotation. registerListenerSafe
 * builds a ModelBase whose render invokes it with animation values, and hands it to a
 * ModelProvider whose own draw methods are empty.
 */
package unnamed;

public class ClassRegistry {


    public static void registerSimple(Class<? extends EntityPlayer> entityClass)
    {
        // The name is the class's simple name, and the id is whatever EntityRegistry.nextId
        // returns at the moment of this call.
        EntityRegistry.register(entityClass, entityClass.getSimpleName(), EntityRegistry.nextId());
    }

    public static void registerRaw(Class<? extends EntityPlayer> entityClass, EntityRendererBase renderer)
    {
        RenderRegistry2.register(entityClass, renderer);
    }

    public static void registerListener(Class<? extends EntityPlayer> entityClass, ListenerCallback callback)
    {
        // Only doRender does any work; doRenderExtras is empty and getEntityTexture returns null
        // rather than a texture.
        RenderRegistry2.register(entityClass, new EntityRendererBase() {
            @Override
            public void doRender(EntityPlayer entity, double x, double y, double z, float yaw, float pitch) { callback.onInteract(entity, x, y, z, yaw, pitch); }

            @Override
            public void doRenderExtras(EntityPlayer entity, double x, double y, double z, float yaw, float pitch) {}

            @Override
            public ResourceLocation getEntityTexture(EntityPlayer entity) { return null; }
        });
    }

    public static void registerListenerSafe(Class<? extends EntityPlayer> entityClass, ListenerCallback callback)
    {
        // Here the callback receives limb swing, swing amount, age, head yaw and scale in the
        // position and rotation slots; ModelProvider gets 0.0F as its second argument.
        RenderRegistry2.register(entityClass, new ModelProvider(new ModelBase() {
            @Override
            public void render(EntityPlayer entity, float limbSwing, float swingAmount, float age, float headYaw, float headPitch, float scale)
            {
                callback.onInteract(entity, limbSwing, swingAmount, age, headYaw, scale);
            }
        }, 0.0F) {
            @Override
            public void doRender(EntityPlayer entity, double x, double y, double z, float yaw, float pitch) {}

            @Override
            public void doRenderExtras(EntityPlayer entity, double x, double y, double z, float yaw, float pitch) {}

            @Override
            public ResourceLocation getEntityTexture(EntityPlayer entity) { return null; }
        });
    }

    /**
     * Shared by both listener registrations; what the six arguments mean depends on which
     * registration invoked it.
     */
    public interface ListenerCallback
    {
        void onInteract(EntityPlayer entity, double x, double y, double z, float yaw, float pitch);
    }
}
