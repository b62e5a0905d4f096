package ru.cazmusw;

import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;

import cpw.mods.fml.common.ModMetadata;
import cpw.mods.fml.common.launcher.FMLTweaker;

import java.io.File;

import unnamed.GameClient;
import unnamed.PreLoadEvent;
import unnamed.AdvancedBlockEntityRenderer;
import unnamed.AmbientItemRenderer;
import unnamed.EventBusProvider;
import unnamed.HelpOverlayRenderer;
import unnamed.InitEvent;
import unnamed.ItemRendererRegistry;
import unnamed.ModelBlocks;
import unnamed.ModelLoader3;
import unnamed.ModelPlacementHandler;
import unnamed.Registry;
import unnamed.RenderableBlockEntity;
import unnamed.TileEntityRegistry;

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
}
