package ru.cazmusw;

import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;

import cpw.mods.fml.common.ModMetadata;
import cpw.mods.fml.common.launcher.FMLTweaker;

import java.io.File;

import unnamed.Config;
import unnamed.EventBusProvider;
import unnamed.GameClient;
import unnamed.PreLoadEvent;
import unnamed.WeCuiClient;
import unnamed.ClientNetwork;
import unnamed.DiscordRpcManager;
import unnamed.InitEvent;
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
import unnamed.ClientWeapons;

/**
 * The client's main mod: creates the client state and registers what no other container registers.
 */
public class ClientMod extends cpw.mods.fml.common.f {
    private static ClientMod instance;

    public ClientMod() {
        super(new ModMetadata());
        a().modId = "client";
        instance = this;
    }

    public static ClientMod getInstance() {
        return instance;
    }

    @Override
    public boolean a(EventBus bus, cpw.mods.fml.common.v controller) {
        bus.register(this);
        return true;
    }

    @Override
    public File a_4() {
        return new File(FMLTweaker.getJarLocation());
    }

    /** The client state exists before any other container's events use it. */
    @Subscribe
    public void onPreLoad(PreLoadEvent event) {
        new GameClient();
        EventBusProvider.bus.d(new WeCuiClient());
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
        EventBusProvider.bus.d(new ModelPlacementHandler());
        EventBusProvider.bus.d(new HelpOverlayRenderer());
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
        GameClient.network.getRegistry().register(a().modId, new ShowEntityHandler(), new UseItemPacket(), new IntPacketMessage(), new IntReplyMessage());
    }

    /** Every container registered its packets at pre-init: the channel numbers them now. */
    @Subscribe
    public void freezeNetworkPackets(InitEvent event) {
        GameClient.network.getRegistry().freeze();
    }

    /** The outposts' packets from the game server: the outposts' states and the map's waypoints. */
    @Subscribe
    public void registerOutpostPackets(PreInitEvent event) {
        GameClient.network.getRegistry().register(OutpostMod.MOD_ID, OutpostMod.instance.clientHandler, new GamePacketHandler(MapWaypointsPacket::create));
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
}
