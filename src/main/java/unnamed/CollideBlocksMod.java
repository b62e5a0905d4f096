/*
 * Sets up the mod container and loading plugin that registers the resize block, its item and its
 * tile entity, and toggles CollideRenderer's bounds display. registerBus puts this object on the
 * mod event bus, so onPreInit and onInit receive load events. onInit then also joins the FML
 * common bus, which is what delivers key input to onKeyInput. The resource pack class is chosen
 * from the jar location: a folder or a file.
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

import org.lwjglx.input.Keyboard;

public class CollideBlocksMod extends DummyModContainer implements IFMLLoadingPlugin
{
    static final String MOD_ID = "cldblockscmn";

    @Override
    public String getModContainerClass()
    {
        return getClass().getName();
    }

    @Override
    public File getSource()
    {
        // The mod's source is wherever the FML tweaker reports the jar to be.
        return new File(FMLTweaker.getJarLocation());
    }

    @Override
    public boolean registerBus(EventBus bus, LoadController controller)
    {
        // Without this registration no @Subscribe method here would get events; returning true
        // marks the container active.
        bus.register(this);
        return true;
    }

    @Override
    public Class<?> getCustomResourcePackClass()
    {
        if (getSource().isDirectory())
        {
            return FolderResourcePack.class;
        } else
        {
            return FileResourcePack.class;
        }
    }

    public CollideBlocksMod()
    {
        super(new ModMetadata());
        getMetadata().modId = MOD_ID;
    }

    /**
     * Created once when the class loads, so the registry calls and the item share this same block
     * instance.
     */
    public static final Block collideBlock = new CollideBlock();
    public static final ItemBase collideItem = new CollideItem();

    @Subscribe
    public void onPreInit(PreInitEvent event)
    {
        Registry.register(collideBlock, collideBlock.getName());
        Registry.register(collideItem, collideItem.getName());
        // The tile entity class is registered under the fixed name "TileEntityBlockCollide".
        Registry.register(CollideTileEntity.class, "TileEntityBlockCollide");
    }

    @Subscribe
    public void onInit(PreInitEvent event)
    {
        TileEntityRegistry.register(CollideTileEntity.class, new CollideRenderer());
        // Registering on the common bus is needed for the @SubscribeEvent key handler below.
        cpw.mods.fml.common.FMLCommonHandler.instance().bus().register(this);
    }

    @SubscribeEvent
    public void onKeyInput(KeyInputEvent event)
    {
        // Toggles the bounds display for creative players
        if (Keyboard.isKeyDown(7))
        {
            // The key-state check only acts on the press event, so releasing the key does not
            // toggle the display again.
            if (Keyboard.getEventKeyState())
            {
                if (Minecraft.getMinecraft().player != null)
                {
                    if (Minecraft.getMinecraft().player.capabilities.isCreativeMode)
                    {
                        CollideRenderer.showBounds = !CollideRenderer.showBounds;
                    }
                }
            }
        }
    }

}
