package unnamed;

import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;

import cpw.mods.fml.common.ModMetadata;
import cpw.mods.fml.common.launcher.FMLTweaker;

import java.io.File;

public class LightingMod extends cpw.mods.fml.common.f implements cpw.mods.fml.relauncher.i {
  public static LightingMod instance;

  public LightingMod() {
    super(new ModMetadata());
    this.a().modId = "lighting";
  }

  @Override
  public String a_11() {
    return this.getClass().getName();
  }

  @Override
  public File a_4() {
    return new File(FMLTweaker.getJarLocation());
  }

  @Override
  public boolean a(EventBus bus, cpw.mods.fml.common.v controller) {
    // Registering itself lets the @Subscribe methods below receive lifecycle events.
    bus.register(this);
    return true;
  }

  @Override
  public Class<?> a_9() {
    // An unpacked directory selects DevCoreClass; a packed jar selects ReleaseCoreClass.
    return this.a_4().isDirectory() ? FolderResourcePack.class : FileResourcePack.class;
  }

  @Subscribe
  public void onPreInit(InitializationEvent event) {
    // Set at pre-init, so it is null before that.
    instance = this;
    LightingFacade.register(KindedMessageHandler.class, KindedMessage.class, cpw.mods.fml.relauncher.Side.CLIENT);
    LightingFacade.register(TransformMessageHandler.class, TransformMessage.class, cpw.mods.fml.relauncher.Side.CLIENT);
    cpw.mods.fml.common.i.a_4().a().d(new RenderHandler());
    // LightUpdateListener goes on this bus and on EventBusProvider.bus, as two separate instances.
    cpw.mods.fml.common.i.a_4().a().d(new LightUpdateListener());
    EventBusProvider.bus.d(new LightClearHandler());
    EventBusProvider.bus.d(new LightUpdateListener());
    EventBusProvider.bus.d(new LightBoxRenderer());
  }

  @Subscribe
  public void onServerStart(PreInitEvent event) {
    ModPlaceholder.noop();
    this.registerItemPlacer();
  }

  private void registerItemPlacer() {
    ItemHolder.lightPlacer = new LightPlacerItem();
    // Registered under "itemLightPlacer"; ItemHolder.lightPlacer holds the same instance.
    Registry.register(ItemHolder.lightPlacer, "itemLightPlacer");
  }
}
