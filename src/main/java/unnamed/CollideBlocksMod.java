package unnamed;

import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;

import cpw.mods.fml.common.ModMetadata;
import cpw.mods.fml.common.launcher.FMLTweaker;

import java.io.File;

import org.lwjglx.input.Keyboard;

/**
 * Registers the collide block, item, tile entity and renderer, and toggles bounds display from the
 * keyboard.
 */
public class CollideBlocksMod extends cpw.mods.fml.common.f implements cpw.mods.fml.relauncher.i
{
    static final String MOD_ID = "cldblockscmn";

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
    public boolean a(EventBus bus, cpw.mods.fml.common.v controller)
    {
        // Registering this object lets its @Subscribe methods receive bus events.
        bus.register(this);
        return true;
    }

    @Override
    public Class<?> a_9()
    {
        // The setup class depends on whether the jar location is a directory.
        if (a_4().isDirectory())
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
        a().modId = MOD_ID;
    }

    /**
     * Created at class load, before onPreInit registers them.
     */
    public static final Block collideBlock = new CollideBlock();
    public static final ItemBase collideItem = new CollideItem();

    @Subscribe
    public void onPreInit(PreInitEvent event)
    {
        Registry.register(collideBlock, collideBlock.getName());
        Registry.register(collideItem, collideItem.getName());
        // This string is the key the tile entity class is registered under, so changing it changes
        // that key.
        Registry.register(CollideTileEntity.class, "TileEntityBlockCollide");
    }

    @Subscribe
    public void onInit(PreInitEvent event)
    {
        // Needed because CollideBlock returns render type -1 and draws nothing itself.
        TileEntityRegistry.register(CollideTileEntity.class, new CollideRenderer());
        cpw.mods.fml.common.i.a_4().a().d(this);
    }

    @SubscribeEvent
    public void onKeyInput(KeyInputEvent event)
    {
        // Toggles the bounds display for creative players
        if (Keyboard.isKeyDown(7))
        {
            // Together with isKeyDown, this flips the toggle only on the press event, not on
            // release.
            if (Keyboard.getEventKeyState())
            {
                // The player is absent when no world is loaded, so check before reading
                // capabilities.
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
