/*
 * Loading plugin and event handler that drives EntityCulling. The constructor starts its threads,
 * and registerBus subscribes the object to the loader's bus. onInit then registers it on two more
 * event buses so the tick and reset handlers below receive events. Each tick start refreshes the
 * config and each tick end marks state dirty.
 */
package unnamed;

import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;

import cpw.mods.fml.common.launcher.FMLTweaker;
import cpw.mods.fml.common.LoadController;
import cpw.mods.fml.relauncher.IFMLLoadingPlugin;

import java.io.File;

public class ModEntry extends EntityCulling implements IFMLLoadingPlugin {

    @Override
    public String getModContainerClass() {
        return getClass().getName();
    }

    @Override
    public File getSource() {
        return new File(FMLTweaker.getJarLocation());
    }

    @Override
    public Class<?> getCustomResourcePackClass() {
        // A directory source is served as a folder resource pack, anything else as a file pack.
        return getSource().isDirectory() ? FolderResourcePack.class : FileResourcePack.class;
    }

    @Override
    public boolean registerBus(EventBus bus, LoadController controller) {
        bus.register(this);
        return true;
    }

    public ModEntry() {
        initThreads();
    }

    @Override
    public void postInit() {}

    @Subscribe
    public void onInit(InitializationEvent event) {
        // The toggle key is registered only when useDynamicCenter is on.
        if (this.config.useDynamicCenter) {
            KeyRegistry.register(toggleKeyBinding);
        }
        EventBusProvider.bus.register(this);
        cpw.mods.fml.common.FMLCommonHandler.instance().bus().register(this);
    }

    @SubscribeEvent
    public void onTickStart(TickEvents.Start event) {
        refreshConfig();
    }

    @SubscribeEvent
    public void onTickEnd(TickEvents.End event) {
        markDirty();
    }

    @SubscribeEvent
    public void resetCounters(EventTypes.Reset event) {
        // All four debug counters go back to zero on each reset event.
        EntityCulling.instance.debugCountA = 0;
        EntityCulling.instance.debugCountB = 0;
        EntityCulling.instance.debugCountC = 0;
        EntityCulling.instance.debugCountD = 0;
    }
}
