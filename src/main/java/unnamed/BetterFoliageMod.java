package unnamed;

import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;

import cpw.mods.fml.common.ModMetadata;
import cpw.mods.fml.common.launcher.FMLTweaker;

import java.io.File;
import java.util.Map;

import org.apache.logging.log4j.Logger;

public class BetterFoliageMod extends cpw.mods.fml.common.f implements cpw.mods.fml.relauncher.i
{
    public static BetterFoliageMod instance;
    public static Logger logger;
    public static File configDir;

    @Override
    public String a_11()
    {
        return getClass().getName();
    }

    @Override
    public File a_4()
    {
        return new File(FMLTweaker.getJarLocation());
    }

    @Override
    public Class<?> a_9()
    {
        // A directory means the classes run unpacked, so the development proxy is picked. A jar
        // gets the release proxy.
        if(a_4().isDirectory()) return FolderResourcePack.class;
        else return FileResourcePack.class;
    }

    public BetterFoliageMod()
    {
        super(new ModMetadata());
        a().modId = "BetterFoliage";
        // The static instance is set once the mod id is assigned.
        instance = this;
    }

    @Override
    public boolean a(EventBus bus, cpw.mods.fml.common.v controller) {
        // Registering on the bus is what delivers the @Subscribe events below.
        bus.register(this);
        return true;
    }

    @Subscribe
    public void onPreInit(PreInitEvent event)
    {
        logger = event.getModLog();
        configDir = new File(event.getConfigDir(), "BetterFoliage");
        // The result of mkdir is ignored, and only the last directory level is created.
        configDir.mkdir();
    }

    @Subscribe
    public void onInit(InitEvent event)
    {
        // Client setup runs only on the client side.
        if(event.getSide() == cpw.mods.fml.relauncher.Side.CLIENT)
        {
            ClientSetup.register();
        }
    }

    @NetworkCheckHandler
    public boolean acceptRemoteVersions(java.util.Map<java.lang.String,java.lang.String> remoteVersions, cpw.mods.fml.relauncher.Side side) {
        // Accepts any remote versions from either side.
        return true;
    }
}
