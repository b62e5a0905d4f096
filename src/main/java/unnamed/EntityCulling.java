/*
 * Runs entity and tile-entity culling on two background threads, and provides the render checks
 * that skip whatever those threads mark as culled. initThreads builds one OcclusionTracer per
 * thread, each with its own ChunkSourceImpl. It wraps them in cull tasks, starts both threads and
 * then calls the subclass's postInit. markDirty and refreshConfig make both tasks redo their work
 * through forceRefresh, so they need initThreads to have run first.
 */
package unnamed;

import cpw.mods.fml.common.ModMetadata;
import cpw.mods.fml.common.DummyModContainer;

public abstract class EntityCulling extends DummyModContainer {

    /**
     * Created when the class is initialized; initThreads reassigns it to the object being set up.
     */
    public static EntityCulling instance = new EntityCullingImpl();

    public OcclusionTracer entityTracer;
    public OcclusionTracer tileTracer;
    /**
     * Static so the render checks can read it without an instance; refreshConfig copies it from
     * the game settings.
     */
    public static boolean enabled = true;

    public EntityCullTask entityCuller;
    public TileCullTask tileCuller;

    private Thread entityThread;
    private Thread tileThread;

    public KeyBind toggleKeyBinding;
    public boolean keyPressed = false;

    public CullingConfig config = new CullingConfig();

    /**
     * Render debug counters: shouldRenderTileEntity increments debugCountB and shouldRenderEntity
     * increments debugCountD.
     */
    public int debugCountA = 0;
    public int debugCountB = 0;
    public int debugCountC = 0;
    public int debugCountD = 0;

    public EntityCulling() {
        super(new ModMetadata());
        getMetadata().modId = "entityculling";
    }

    public void initThreads() {
        instance = this;
        entityTracer = new OcclusionTracer(config.tracerSize, new ChunkSourceImpl());
        tileTracer = new OcclusionTracer(config.tracerSize, new ChunkSourceImpl());

        entityCuller = new EntityCullTask(entityTracer);
        tileCuller = new TileCullTask(tileTracer, config.tileRange);

        entityThread = new Thread(entityCuller, "CullThreadEntity");
        // An exception only prints its trace and ends this thread; the other cull thread keeps
        // running.
        entityThread.setUncaughtExceptionHandler((t, e) -> {
            System.out.println("The CullThreadEntity has crashed! Please report the following stacktrace!");
            e.printStackTrace();
        });
        entityThread.start();

        tileThread = new Thread(tileCuller, "CullThreadTE");
        tileThread.setUncaughtExceptionHandler((t, e) -> {
            System.out.println("The CullThreadTE has crashed! Please report the following stacktrace!");
            e.printStackTrace();
        });
        tileThread.start();

        if (config.keyBinding)
            toggleKeyBinding = new KeyBind("key.entityculling.toggle", 37, "EntityCulling");

        postInit();
    }

    public abstract void postInit();

    public void markDirty() {
        entityCuller.forceRefresh = true;
        tileCuller.forceRefresh = true;
    }

    /**
     * The entity render patch: whether the game draws the entity. While culling is on, one the cull thread marked is
     * skipped and counted (the debug line's CE).
     */
    public static boolean shouldRenderEntity(EntityPlayer entity) {
        if (!enabled || !entity.culled) return true;
        instance.debugCountD++;
        return false;
    }

    /** The tile entity render patch: as shouldRenderEntity, counted in the debug line's CTE. */
    public static boolean shouldRenderTileEntity(AnimatedEntity tileEntity) {
        if (!enabled || !tileEntity.culled) return true;
        instance.debugCountB++;
        return false;
    }

    public void refreshConfig() {
        enabled = Minecraft.getMinecraft().gameSettings.enableCulling;
        entityCuller.forceRefresh = true;
        tileCuller.forceRefresh = true;
    }
}
