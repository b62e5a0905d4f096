package ru.cazmusw;

import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;

import cpw.mods.fml.common.ModMetadata;
import cpw.mods.fml.common.launcher.FMLTweaker;
import cpw.mods.fml.common.DummyModContainer;
import cpw.mods.fml.common.LoadController;

import java.io.File;

import unnamed.EventBusProvider;
import unnamed.GameClient;
import unnamed.PreLoadEvent;
import unnamed.WeCuiClient;
import unnamed.ClientNetwork;
import unnamed.Config;
import unnamed.CuiChannel;
import unnamed.DiscordRpcManager;
import unnamed.InitEvent;
import unnamed.KeyBindings;
import unnamed.IntPacketMessage;
import unnamed.IntReplyMessage;
import unnamed.PreInitEvent;
import unnamed.ShowEntityHandler;
import unnamed.UseItemPacket;
import unnamed.ChunkLoader;
import unnamed.EntityLivingBase;
import unnamed.RenderRegistry2;
import unnamed.ZombieRenderer;
import unnamed.AdvancedBlockEntityRenderer;
import unnamed.AmbientItemRenderer;
import unnamed.HelpOverlayRenderer;
import unnamed.ItemRendererRegistry;
import unnamed.ModelBlocks;
import unnamed.ModelLoader3;
import unnamed.ModelPlacementHandler;
import unnamed.Registry;
import unnamed.RenderableBlockEntity;
import unnamed.TileEntityRegistry;
import unnamed.GamePacketHandler;
import unnamed.MapWaypointsPacket;
import unnamed.OutpostMod;
import unnamed.MutedPlayerService;
import unnamed.NativeLoader;
import unnamed.VoipNetwork;
import unnamed.ArmorCyclePacket;
import unnamed.ArmorResourceListener;
import unnamed.BracersRenderHandler;
import unnamed.ClientItems;
import unnamed.ModuleLoader;
import unnamed.UnitRegistry;
import unnamed.ClientSpeedHandler;
import unnamed.ConfigUpdatePacketHandler;
import unnamed.ContainerSync;
import unnamed.ContainerSyncInteract;
import unnamed.DestroyTileEntityPacket;
import unnamed.DigFinishPacket;
import unnamed.DigStartPacket;
import unnamed.EnergySyncHandler;
import unnamed.FastTravelPacket;
import unnamed.MicroPlacePacket;
import unnamed.PlayerDataPacketReader;
import unnamed.PlayerDataSyncHandler;
import unnamed.PlayerInfoPacket;
import unnamed.RegionListHandler;
import unnamed.PositionListPacket;
import unnamed.ConfigRegistry;
import unnamed.ModBlocks;
import unnamed.AimIndicator;
import unnamed.QuickUseInitPacket;
import unnamed.QuickUseSwapPacket;
import unnamed.QuickUseSyncPacket;
import unnamed.WidgetManager;
import unnamed.BarterCraftPacket;
import unnamed.BarterListHandler;
import unnamed.ClanRequestPacket;
import unnamed.PointIdPacket;
import unnamed.ClientWeapons;
import unnamed.FastBuyBundleBuyMessage;
import unnamed.FastBuyBundleCreateMessage;
import unnamed.FastBuyBundleDeleteMessage;
import unnamed.FastBuyBundleEditMessage;
import unnamed.MapPointPacket;
import unnamed.MapRequestPacket;
import unnamed.QuestEventHandler;
import unnamed.QuestPacket;
import unnamed.QuestManager;
import unnamed.EntityIntData;
import unnamed.IntMessage;
import unnamed.CaravanPicker;
import unnamed.ResetRequestHandler;
import unnamed.ArmorRenderHandler;
import unnamed.ContainerEntity;
import unnamed.ContainerRenderer;
import unnamed.ProjectileHolder;
import unnamed.ProjectileLayerRenderer;
import unnamed.BossMob;
import unnamed.PlayerMarkerRenderer;
import unnamed.EntityPlayer2;
import unnamed.FirstPersonRenderer;
import unnamed.HudOverlay;
import unnamed.HudPackets;
import unnamed.KeyBind;
import unnamed.KeyRegistry;
import unnamed.Minecraft;
import unnamed.AcceptRequestPacket;
import unnamed.CasesOpenPacket;
import unnamed.ClanLevelPacket;
import unnamed.DeclineRequestPacket;
import unnamed.FastBuyBundleListMessage;
import unnamed.FriendListRequest;
import unnamed.GroupInvitePacket;
import unnamed.PauseMenuHandler;
import unnamed.InventoryScreenHandler;
import unnamed.PointListPacket;
import unnamed.ShopOpenPacket;
import unnamed.SuicidePacket;
import unnamed.AttachItemPacket;
import unnamed.DetachItemPacket;
import unnamed.InventoryRequestPacket;
import unnamed.RefreshPacket;
import unnamed.StandardPlacementPacket;
import unnamed.ModelPlacementPacket;
import unnamed.WeaponInputHandler;
import unnamed.EffectPacket;
import unnamed.OtherPlayer;
import unnamed.ArmorRenderer;

/**
 * The client's main mod: creates the client state and registers what no other container registers.
 */
public class ClientMod extends DummyModContainer {
    private static ClientMod instance;

    /** The selection channel is open from the start: the server may send a selection before anything else uses it. */
    private final CuiChannel selectionChannel = Config.channel;

    public ClientMod() {
        super(new ModMetadata());
        getMetadata().modId = "client";
        instance = this;
    }

    public static ClientMod getInstance() {
        return instance;
    }

    /** The client's items go in the game's registry at pre-init: the armour of the unit registry, then the loader's items. */
    @Subscribe
    public void registerItems(PreInitEvent event) throws IllegalAccessException {
        ClientItems.fillUnitRegistry();
        UnitRegistry.registerAll();
        ModuleLoader.loadAll();
        Registry.register(ClientItems.blockItem, ClientItems.blockItem.getName());
    }

    /** The server's armour stats, and the armour cycle the client asks the server for. */
    @Subscribe
    public void registerItemPackets(PreInitEvent event) {
        GameClient.network.getRegistry().register("items", new ArmorResourceListener(), new ArmorCyclePacket());
    }

    /**
     * The body armour's glove and arm are drawn with the player's hand; the NPCs' worn armour with the NPC; the players'
     * and NPCs' markers and name tags over them; the other players with the armour they wear.
     */
    @Subscribe
    public void registerArmorRenderers(PreInitEvent event) {
        EventBusProvider.bus.register(new BracersRenderHandler());
        EventBusProvider.bus.register(new ArmorRenderHandler());
        EventBusProvider.bus.register(new PlayerMarkerRenderer());
        RenderRegistry2.register(OtherPlayer.class, new ArmorRenderer());
    }

    @Override
    public boolean registerBus(EventBus bus, LoadController controller) {
        bus.register(this);
        return true;
    }

    @Override
    public File getSource() {
        return new File(FMLTweaker.getJarLocation());
    }

    /** The client state exists before any other container's events use it. */
    @Subscribe
    public void onPreLoad(PreLoadEvent event) {
        new GameClient();
        WeCuiClient cui = new WeCuiClient();
        EventBusProvider.bus.register(cui);
        // The game's loader posts the joining of a server (NetworkEvent.Connected) on its own game bus.
        cpw.mods.fml.common.FMLCommonHandler.instance().bus().register(cui);
        RenderRegistry2.register(EntityLivingBase.class, new ZombieRenderer());
    }

    /** The block models: their list, the model block and its placement item, their renderers, the placement preview and its help. */
    @Subscribe
    public void registerModelBlocks(InitEvent event) {
        ModelLoader3.loadEntries();
        Registry.register(ModelBlocks.MODEL_BLOCK, "modelBlock");
        Registry.register(ModelBlocks.MODEL_ITEM, "modelPlacer");
        Registry.register(RenderableBlockEntity.class, "modelBlockEntity");
        TileEntityRegistry.register(RenderableBlockEntity.class, new AdvancedBlockEntityRenderer());
        ItemRendererRegistry.register(ModelBlocks.MODEL_ITEM, new AmbientItemRenderer());
        EventBusProvider.bus.register(new ModelPlacementHandler());
        EventBusProvider.bus.register(new HelpOverlayRenderer());
    }

    /** The model placement item's requests to the game server: a model on the block grid, or placed freely. */
    @Subscribe
    public void registerModelPackets(PreInitEvent event) {
        GameClient.network.getRegistry().register("models", new StandardPlacementPacket(), new ModelPlacementPacket());
    }

    /** The chunk loader reads the client's chunk data around the player while the program runs. */
    @Subscribe
    public void startChunkLoader(InitEvent event) {
        new ChunkLoader().start();
    }

    public ClientNetwork getNetwork() {
        return GameClient.network;
    }

    /** The Discord presence shows the player from the start. */
    @Subscribe
    public void startDiscordPresence(PreLoadEvent event) {
        DiscordRpcManager.init();
    }

    /** The client's own packets on its channel: the handlers of what the server sends, and the requests. */
    @Subscribe
    public void registerNetworkPackets(PreInitEvent event) {
        GameClient.network.getRegistry().register(getMetadata().modId, new ShowEntityHandler(), new UseItemPacket(), new IntPacketMessage(), new IntReplyMessage(), new ResetRequestHandler());
    }

    /** The player's data from the game server: snapshots, profiles, syncs and game-server packets, and the client's requests. */
    @Subscribe
    public void registerPlayerDataPackets(PreInitEvent event) {
        GameClient.network.getRegistry().register("playerdata", new PlayerDataSyncHandler(), new PlayerDataPacketReader(), new PlayerInfoPacket(), new PositionListPacket(),
                new ClientSpeedHandler(), new EnergySyncHandler(), new ConfigUpdatePacketHandler(), new GamePacketHandler(DestroyTileEntityPacket::create),
                new GamePacketHandler(ContainerSync::create), new GamePacketHandler(ContainerSyncInteract::create),
                DigStartPacket.create(), DigFinishPacket.create(), FastTravelPacket.create(), MicroPlacePacket.create());
    }

    /** Every container registered its packets at pre-init: the channel numbers them now. */
    @Subscribe
    public void freezeNetworkPackets(InitEvent event) {
        GameClient.network.getRegistry().freeze();
    }

    /** The voice channel opens with the client's other channels; the voice codec's natives load. */
    @Subscribe
    public void startVoice(PreInitEvent event) {
        VoipNetwork.getInstance().init();
        NativeLoader.load();
    }

    private final MutedPlayerService mutedPlayers = new MutedPlayerService();

    /** The players muted in voice chat load at init. */
    @Subscribe
    public void loadMutedPlayers(InitEvent event) {
        mutedPlayers.loadMutedPlayers(event);
    }

    /** The outposts' packets from the game server: the outposts' states, the map's waypoints and the world's regions. */
    @Subscribe
    public void registerOutpostPackets(PreInitEvent event) {
        GameClient.network.getRegistry().register(OutpostMod.MOD_ID, OutpostMod.instance.clientHandler, new GamePacketHandler(MapWaypointsPacket::create), new RegionListHandler());
    }

    /** The guns and their attachments go in the game's registry at pre-init. */
    @Subscribe
    public void registerWeapons(PreInitEvent event) {
        ClientWeapons.registerItems();
    }

    /** The guns are drawn by their renderers (in first person each frame the player holds one), the casings they throw by theirs. */
    @Subscribe
    public void registerWeaponRenderers(InitEvent event) {
        ClientWeapons.registerRenderers();
    }

    /**
     * The trade's packets: the trader's barter list from the game server and the craft by recipe it answers, then the
     * refresh of the player's money and items; the base loot's slot purchase and the clan it reloads.
     */
    @Subscribe
    public void registerTradePackets(PreInitEvent event) {
        GameClient.network.getRegistry().register("trade", new BarterListHandler(), BarterCraftPacket.createEmpty(), new PointIdPacket(), new ClanRequestPacket(), new RefreshPacket());
    }

    /** The quick-use menu's slots and the server's answer to a swap, from the game server. */
    @Subscribe
    public void registerQuickUsePackets(PreInitEvent event) {
        GameClient.network.getRegistry().register("quickuse", new GamePacketHandler(QuickUseInitPacket::create), new GamePacketHandler(QuickUseSyncPacket::create), new GamePacketHandler(QuickUseSwapPacket::create));
    }

    /** The HUD's widgets get the game's overlay events; the aim indicator and the notifications count the ticks. */
    @Subscribe
    public void registerHud(InitEvent event) {
        GameClient.widgets = new WidgetManager();
        GameClient.widgets.addWidget(AimIndicator.getInstance());
        cpw.mods.fml.common.FMLCommonHandler.instance().bus().register(AimIndicator.getInstance());
        cpw.mods.fml.common.FMLCommonHandler.instance().bus().register(GameClient.getNotificationOverlay());
        // The HUD overlay draws in the hotbar's place and counts the ticks; its quick-use key is in the game's key list.
        HudOverlay hud = new HudOverlay();
        GameClient.widgets.addWidget(hud);
        cpw.mods.fml.common.FMLCommonHandler.instance().bus().register(hud);
        KeyRegistry.register(Minecraft.getInstance().ingameGui.keyBinding);
        // The number keys pick the quick-use menu's slots; the host's mouse input clicks on the widgets.
        for (KeyBind key : Minecraft.getInstance().ingameGui.keyBindings) KeyRegistry.register(key);
        cpw.mods.fml.common.FMLCommonHandler.instance().bus().register(GameClient.widgets);
    }

    /**
     * The HUD's packets from the game server: the quest, zones, caravan zone notice, hits, where a hit came from, income,
     * money, group, radiation, capture, spawn protection, restricted area, warnings, the server-built overlay (drawn each
     * frame) and element screens.
     */
    @Subscribe
    public void registerHudPackets(PreInitEvent event) {
        HudPackets.Layout layout = new HudPackets.Layout();
        EventBusProvider.bus.register(layout);
        GameClient.network.getRegistry().register("hud", new HudPackets.Quest(), new HudPackets.Zones(), new HudPackets.ZoneNotice(), new HudPackets.Kill(), new HudPackets.AimTarget(),
                new HudPackets.Income(), new HudPackets.Balance(), new HudPackets.Group(), new HudPackets.Radiation(), new HudPackets.Capture(), new HudPackets.Protection(),
                new HudPackets.Region(), new HudPackets.Warning(), layout, new HudPackets.Screen());
    }

    /** The Techne blocks, machines and loot spawners, with their tile entities and renderers. */
    @Subscribe
    public void registerTechneBlocks(PreInitEvent event) {
        ModBlocks.register();
    }

    /** The players' configured model layers are drawn with the player; a player's configuration downloads when it is first drawn. */
    @Subscribe
    public void registerPlayerConfigs(InitEvent event) {
        EventBusProvider.bus.register(new ConfigRegistry());
    }

    /**
     * The containers (bags, corpses, chests), the NPCs that may look like another entity and the players (with their
     * effect layers; in first person the camera and the arm) are drawn by their renderers.
     */
    @Subscribe
    public void registerEntityRenderers(InitEvent event) {
        RenderRegistry2.register(ContainerEntity.class, new ContainerRenderer());
        RenderRegistry2.register(ProjectileHolder.class, new ProjectileLayerRenderer());
        RenderRegistry2.register(BossMob.class, new ProjectileLayerRenderer());
        RenderRegistry2.register(EntityPlayer2.class, new FirstPersonRenderer());
    }

    /** The quests' and caravans' packets: the item picked up, the quest trigger, the caravan asked about and opened. */
    @Subscribe
    public void registerQuestPackets(PreInitEvent event) {
        GameClient.network.getRegistry().register("quests", new QuestPacket(), new QuestManager.TriggerPacket(), new EntityIntData(), new IntMessage());
    }

    /** What the player uses (items, NPCs, blocks, workstations, caravans) goes to the quest handlers; a caravan's lock is picked tick by tick. */
    @Subscribe
    public void registerQuestHandlers(InitEvent event) {
        EventBusProvider.bus.register(new QuestEventHandler());
        cpw.mods.fml.common.FMLCommonHandler.instance().bus().register(CaravanPicker.INSTANCE);
    }

    /**
     * The screens' packets: the fast-buy bundles the client buys, creates, edits and deletes; the map's stations the
     * client asks for (the game server's answer fills the map) and the station it goes to.
     */
    @Subscribe
    public void registerScreenPackets(PreInitEvent event) {
        GameClient.network.getRegistry().register("screens", FastBuyBundleBuyMessage.create(), FastBuyBundleCreateMessage.create(), FastBuyBundleDeleteMessage.create(), FastBuyBundleEditMessage.create(),
                new MapRequestPacket(), new MapPointPacket());
    }

    /** The client's keys (PDA, night vision, map, animation) are registered with the game and checked each tick. */
    @Subscribe
    public void registerKeys(InitEvent event) {
        cpw.mods.fml.common.FMLCommonHandler.instance().bus().register(new KeyBindings().registerKeys());
    }

    /** The attachment screen's packets: the player's inventory it asks for, and the attachments it puts on and takes off. */
    @Subscribe
    public void registerAttachmentPackets(PreInitEvent event) {
        GameClient.network.getRegistry().register("attachments", new InventoryRequestPacket(), AttachItemPacket.create(), DetachItemPacket.create());
    }

    /**
     * The PDA's and the pause menu's packets: the faction's join task and bases, the friend list and the answers to
     * friend requests, the group invite, the pause menu's shop, caches and suicide; the fast-buy bundles the game server
     * lists.
     */
    @Subscribe
    public void registerMenuPackets(PreInitEvent event) {
        GameClient.network.getRegistry().register("menus", new ClanLevelPacket(), new PointListPacket(), new FriendListRequest(), new AcceptRequestPacket(), new DeclineRequestPacket(),
                new GroupInvitePacket(), new ShopOpenPacket(), new CasesOpenPacket(), new SuicidePacket(), new GamePacketHandler(FastBuyBundleListMessage::create));
    }

    /** Esc in the game opens the client's pause menu in place of the game's. */
    @Subscribe
    public void registerPauseMenu(InitEvent event) {
        EventBusProvider.bus.register(new PauseMenuHandler());
    }

    /** The inventory key opens the client's inventory grid in place of the game's inventory screen. */
    @Subscribe
    public void registerInventoryScreen(InitEvent event) {
        EventBusProvider.bus.register(new InventoryScreenHandler());
    }

    /** The attack button fires the held gun or swings the held melee weapon (the reload key is among the client's keys). */
    @Subscribe
    public void registerWeaponInput(InitEvent event) {
        cpw.mods.fml.common.FMLCommonHandler.instance().bus().register(new WeaponInputHandler());
    }

    /** The game server's effects in the world: the sprite particles it describes and the effects it attaches. */
    @Subscribe
    public void registerEffectPackets(PreInitEvent event) {
        GameClient.network.getRegistry().register("effects", new GamePacketHandler(EffectPacket::create));
    }
}
