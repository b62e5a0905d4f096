/*
 * Acts as both the FML loading plugin and its own mod container, with the mod id mutants. It
 * serves resources from its jar or folder, registers itself on the mod event bus, and on
 * PreInitEvent first runs the mob registrar for rendering, then registers seven entity classes
 * with sequential ids.
 */
package unnamed;

import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;

import cpw.mods.fml.common.DummyModContainer;
import cpw.mods.fml.common.LoadController;
import cpw.mods.fml.common.ModMetadata;
import cpw.mods.fml.common.launcher.FMLTweaker;
import cpw.mods.fml.relauncher.IFMLLoadingPlugin;

import java.io.File;
import java.io.IOException;

public class MutantsMod extends DummyModContainer implements IFMLLoadingPlugin {
    @Override
    public String getModContainerClass()
    {
        return getClass().getName();
    }

    @Override
    public File getSource()
    {
        // The source is the location FMLTweaker reports for the jar.
        return new File(FMLTweaker.getJarLocation());
    }

    @Override
    public Class<?> getCustomResourcePackClass()
    {
        // A directory source, such as an unpacked build, is served as a folder pack; anything else
        // is treated as a file pack.
        if (getSource().isDirectory()) {
            return FolderResourcePack.class;
        }
        return FileResourcePack.class;
    }
    public MutantsMod() {
        super(new ModMetadata());
        getMetadata().modId = "mutants";
    }

    @Override
    public boolean registerBus(EventBus bus, LoadController controller) {
        // Registering this object lets the Subscribe handler below receive events; returning true
        // keeps the container active.
        bus.register(this);
        return true;
    }
    /**
     * Public and static, so another registrar can be put in place before pre-initialization runs.
     */
    public static MobRegistrar mobRegistrar = new DefaultMobRegistrar();
    @Subscribe
    public void onInit(PreInitEvent event) throws IOException {
        // Render bindings are set up before the entity classes are registered.
        mobRegistrar.registerMobs(event);
        registerEntity(SpiderbugMob.class,"EntitySpiderBug");
        registerEntity(GuardianMob.class,"EntityGuardian");
        registerEntity(KrevetkaMob.class,"EntityKrevetka");
        registerEntity(LibrarianMob.class,"EntityLibrarian");
        registerEntity(NosachMob.class,"EntityNosach");
        registerEntity(GuardianBigMob.class,"EntityKikimora");
        registerEntity(DataEntity.class,"EntityData");
    }

    public static void registerEntity(Class<? extends EntityPlayer> entityClass, String s) {
        // Each class receives the next id from EntityRegistry.nextId(), so ids follow the order of
        // the calls above.
        EntityRegistry.register(entityClass, s, EntityRegistry.nextId(), Integer.MIN_VALUE, Integer.MAX_VALUE);
    }

}
