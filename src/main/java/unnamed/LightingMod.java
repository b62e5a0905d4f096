/*
 * Mod container and FML loading plugin for the lighting mod. Lifecycle events reach the @Subscribe
 * methods because registerBus puts this object on the given bus. onPreInit records the instance,
 * registers both message handlers for the client side and attaches the event listeners.
 * onServerStart registers the light placer item.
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

public class LightingMod extends DummyModContainer implements IFMLLoadingPlugin {
  public static LightingMod instance;

  public LightingMod() {
    super(new ModMetadata());
    // The metadata starts empty, so the mod id is filled in here.
    this.getMetadata().modId = "lighting";
  }

  @Override
  public String getModContainerClass() {
    return this.getClass().getName();
  }

  @Override
  public File getSource() {
    // getCustomResourcePackClass depends on this: a directory source gets FolderResourcePack, and
    // anything else gets FileResourcePack.
    return new File(FMLTweaker.getJarLocation());
  }

  @Override
  public boolean registerBus(EventBus bus, LoadController controller) {
    // This registration is what delivers the @Subscribe lifecycle events below.
    bus.register(this);
    return true;
  }

  @Override
  public Class<?> getCustomResourcePackClass() {
    return this.getSource().isDirectory() ? FolderResourcePack.class : FileResourcePack.class;
  }

  @Subscribe
  public void onPreInit(InitializationEvent event) {
    instance = this;
    LightingFacade.register(KindedMessageHandler.class, KindedMessage.class, cpw.mods.fml.relauncher.Side.CLIENT);
    LightingFacade.register(TransformMessageHandler.class, TransformMessage.class, cpw.mods.fml.relauncher.Side.CLIENT);
    cpw.mods.fml.common.FMLCommonHandler.instance().bus().register(new RenderHandler());
    // Separate LightUpdateListener instances go on both the FML bus and EventBusProvider.bus.
    cpw.mods.fml.common.FMLCommonHandler.instance().bus().register(new LightUpdateListener());
    EventBusProvider.bus.register(new LightClearHandler());
    EventBusProvider.bus.register(new LightUpdateListener());
    EventBusProvider.bus.register(new LightBoxRenderer());
  }

  @Subscribe
  public void onServerStart(PreInitEvent event) {
    ModPlaceholder.noop();
    this.registerItemPlacer();
  }

  private void registerItemPlacer() {
    ItemHolder.lightPlacer = new LightPlacerItem();
    // The item is stored in ItemHolder before registration, so other code can reach it. It is
    // registered under the key "itemLightPlacer".
    Registry.register(ItemHolder.lightPlacer, "itemLightPlacer");
  }
}
