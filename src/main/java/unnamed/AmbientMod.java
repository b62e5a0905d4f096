/*
 * Acts as an FML mod container and loading plugin in one object. registerBus puts it on the
 * loader's event bus so that its subscribe methods run. The pre-load handler creates the placer
 * item. The PreInitEvent handler stores the instance, registers the three packet types under the
 * mod id, creates the zone music and debug render handlers, and installs a callback that reports
 * whether a zone exists at a block. The world-load handler fills the station table and the step
 * sound defaults.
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

public class AmbientMod extends DummyModContainer implements IFMLLoadingPlugin {
	static final String MOD_ID = "ambient";
	
	public static AmbientMod INSTANCE;
	
	@Override
	public boolean registerBus(EventBus bus, LoadController controller) {
		// Registering this object is what lets its @Subscribe methods receive loader events.
		bus.register(this);
		return true;
	}
	
	@Override
	public String getModContainerClass() {
		return this.getClass().getName();
	}
	
	@Override
	public File getSource() {
		return new File(FMLTweaker.getJarLocation());
	}
	
	@Override
	public Class<?> getCustomResourcePackClass() {
		// A directory source is served through the folder pack, and anything else through the file
		// pack.
		return this.getSource().isDirectory() ? FolderResourcePack.class : FileResourcePack.class;
	}
	
	public AmbientMod() {
		super(new ModMetadata());
		this.getMetadata().modId = MOD_ID;
	}
	
	@Subscribe
	public void onPreLoad(PreLoadEvent event) {
		new MusPlacerItem();
	}
	
	@Subscribe
	public void onPostInit(PreInitEvent event) {
		// INSTANCE is assigned only here, so it stays null until this event has run.
		INSTANCE = this;
		GameClient.instance.getNetwork().getRegistry().register(MOD_ID, new PacketSyncBox(), new PacketRemoveBox(), new PacketApplyData());
		
		CommonUtils.createAndRegisterAll(ZoneMusicHandler.class);
		CommonUtils.createAndRegisterAll(ZoneDebugRenderer.class);
		
		SharedInstances.sharedInstance.attach(INSTANCE);
		EventBusProvider.bus.register(INSTANCE);
		
		// Answers true when the registry holds a zone at exactly x, y, z; findZone does not
		// compare the world, so a zone in any world matches.
		CallbackHolder.checkCallback = (w, x, y, z) -> AudioZoneRegistry.findZone(w, x, y, z) != null;
	}
	
	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public void onWorldLoad(Events.WorldEvent event) {
		// Runs on every world load, so slots 0–18 are refilled with new track objects each time.
		StationRegistry.registerStations();
		BlockStepSounds.getDefaults();
	}
	
}
