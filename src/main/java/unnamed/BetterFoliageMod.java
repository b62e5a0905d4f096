/*
 * Works both as an FML loading plugin and as a dummy mod container. The constructor sets the mod
 * id and the static instance. registerBus subscribes this object to load events, so onPreInit sets
 * the logger and creates the config folder, and onInit runs ClientSetup only on the client. The
 * source is the jar location, and resources are served as a folder pack or a file pack depending
 * on whether that location is a directory. acceptRemoteVersions returns true on either side.
 */
package unnamed;

import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;

import cpw.mods.fml.common.ModMetadata;
import cpw.mods.fml.common.launcher.FMLTweaker;
import cpw.mods.fml.common.DummyModContainer;
import cpw.mods.fml.common.LoadController;
import cpw.mods.fml.relauncher.IFMLLoadingPlugin;

import java.io.File;
import java.util.Map;

import org.apache.logging.log4j.Logger;

public class BetterFoliageMod extends DummyModContainer implements IFMLLoadingPlugin
{
    public static BetterFoliageMod instance;
    public static Logger logger;
    public static File configDir;

    @Override
    public String getModContainerClass()
    {
        return getClass().getName();
    }

    @Override
    public File getSource()
    {
        return new File(FMLTweaker.getJarLocation());
    }

    @Override
    public Class<?> getCustomResourcePackClass()
    {
        if(getSource().isDirectory()) return FolderResourcePack.class;
        else return FileResourcePack.class;
    }

    public BetterFoliageMod()
    {
        super(new ModMetadata());
        getMetadata().modId = "BetterFoliage";
        instance = this;
    }

    @Override
    public boolean registerBus(EventBus bus, LoadController controller) {
        bus.register(this);
        // Returning true tells FML the container is active, so the subscribed events are
        // delivered.
        return true;
    }

    @Subscribe
    public void onPreInit(PreInitEvent event)
    {
        logger = event.getModLog();
        configDir = new File(event.getConfigDir(), "BetterFoliage");
        // mkdir creates only the last level and returns false without error if the folder already
        // exists.
        configDir.mkdir();
    }

    @Subscribe
    public void onInit(InitEvent event)
    {
        if(event.getSide() == cpw.mods.fml.relauncher.Side.CLIENT)
        {
            ClientSetup.register();
        }
    }

    @NetworkCheckHandler
    public boolean acceptRemoteVersions(java.util.Map<java.lang.String,java.lang.String> remoteVersions, cpw.mods.fml.relauncher.Side side) {
        return true;
    }
}
