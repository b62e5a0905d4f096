/*
 * Client mod container and FML loading plugin for outposts. onPreInit creates the items, both
 * blocks and the client handler, registers the creature entity, and registers this object on
 * EventBusProvider.bus; onInit registers the creature renderer. The lookups lead from the player's
 * region to an outpost. getCurrentOutpost takes the first OUTPOST region around the player,
 * findControllerAt finds the controller tile entity in that region's box, and outpostsById maps
 * the controller's outpostId to its state.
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class OutpostMod extends DummyModContainer implements ClientModule, IFMLLoadingPlugin {

    public static final String MOD_ID = "outpost";
    public static OutpostMod instance;

    @Override
    public boolean registerBus(EventBus bus, LoadController event) {
        // Subscribes the @Subscribe handlers to the FML bus; returning true marks the container as
        // active.
        bus.register(this);
        return true;
    }

    @Override
    public String getModContainerClass() {
        return this.getClass().getName();
    }

    @Override
    public File getSource() {
        // The running jar's location, which may be a directory, as getCustomResourcePackClass
        // checks.
        return new File(FMLTweaker.getJarLocation());
    }

    @Override
    public Class<?> getCustomResourcePackClass() {
        if (getSource().isDirectory())
            return FolderResourcePack.class;
        else
            return FileResourcePack.class;
    }

    public OutpostMod() {
        super(new ModMetadata());
        getMetadata().modId = MOD_ID;
    }

    public static OutpostProxy proxy = new DefaultOutpostProxy();
    public OutpostItems itemRegistry;

    //region Blocks
    public OutpostControllerBlock controllerBlock;
    public OutpostRewardChestBlock rewardChestBlock;
    //endregion

    public OutpostClientHandler clientHandler;
    public HashMap<Integer, OutpostState> outpostsById = new HashMap<>();

    @Subscribe
    public void onPreInit(SetupEvent event) {
        // Both handlers set instance; this one runs on SetupEvent.
        instance = this;
        this.itemRegistry = new OutpostItems();
        this.controllerBlock = new OutpostControllerBlock();
        this.rewardChestBlock = new OutpostRewardChestBlock();
        this.clientHandler = new OutpostClientHandler();
        EntityRegistry.register(EntityOutpostCreature.class, "EntityOutpostCreature", 78, MOD_ID, 64, 3, true);
        // A second bus, apart from the FML one used in registerBus.
        EventBusProvider.bus.register(this);
    }

    /** The controllers found belong to the world they were found in. */
    @SubscribeEvent
    public void onWorldLoad(Events.WorldEvent event) {
        controllerCache.clear();
    }

    @Subscribe
    public void onInit(PreInitEvent event) {
        instance = this;
        RenderRegistry2.register(EntityOutpostCreature.class, new OutpostEntityRenderer());
    }

    @Override
    public ClientModule getSelf() {
        return this;
    }

    @Override
    public void onLoad() {
    }

    public OutpostState getOutpostById(int id) {
        return this.outpostsById.get(id);
    }

    public OutpostState getCurrentOutpost() {
        List entities = RegionManager.getRegions(Minecraft.getMinecraft().player);

        // Returns null at any missing link: no regions, no OUTPOST region, no controller, or no
        // state for its id.
        if (entities == null)
            return null;

        // Only the first OUTPOST region is used when several cover the player.
        List filtered = (List) entities.stream().filter(entry -> ((Region) entry).getType() == RegionType.OUTPOST)
                .collect(Collectors.toList());
        if (filtered.isEmpty()) {
            return null;
        } else {
            OutpostControllerTileEntity controller = this.findControllerAt(((Region) filtered.get(0)).getBox());

            if (controller == null)
                return null;

            return this.outpostsById.get(controller.outpostId);
        }
    }

    public OutpostState getOutpostAt(BoundingBox box) {
        OutpostControllerTileEntity controller = this.findControllerAt(box);

        if (controller != null)
            return this.getOutpostById(controller.outpostId);

        return null;
    }

    /**
     * Static and emptied on each world load. Only found controllers are stored, so a box with none is
     * searched again on every call.
     */
    private static final Map<String, OutpostControllerTileEntity> controllerCache = new HashMap<>();

    public OutpostControllerTileEntity findControllerAt(BoundingBox box) {
        // The key comes from the floored box corners, so (1.5, 2.0, 3.2) to (4.9, 5.0, 6.0) gives
        // 1:2:3:4:5:6, and boxes that floor alike share one entry.
        String key = String.format(
                "%s:%s:%s:%s:%s:%s",
                (int) Math.floor(box.minX),
                (int) Math.floor(box.minY),
                (int) Math.floor(box.minZ),
                (int) Math.floor(box.maxX),
                (int) Math.floor(box.maxY),
                (int) Math.floor(box.maxZ));
        if (controllerCache.containsKey(key))
            return controllerCache.get(key);

        List found = Minecraft.getMinecraft().world.getTileEntitiesWithinAABB(OutpostControllerTileEntity.class, box);
        if (found.isEmpty())
            return null;

        // If the box holds several controllers, the first in the list is taken.
        OutpostControllerTileEntity controller = (OutpostControllerTileEntity) found.get(0);
        controllerCache.put(key, controller);
        return controller;
    }

    public List<EntityOutpostCreature> getCreaturesAt(BoundingBox box) {
        List found = Minecraft.getMinecraft().world.getEntitiesOfClass(EntityOutpostCreature.class, box);
        // An empty search gives null, not an empty list.
        if (found.isEmpty())
            return null;

        return found;
    }
}
