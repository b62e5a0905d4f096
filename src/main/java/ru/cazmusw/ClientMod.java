package ru.cazmusw;

import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;

import cpw.mods.fml.common.ModMetadata;
import cpw.mods.fml.common.launcher.FMLTweaker;

import java.io.File;

import unnamed.EntityLivingBase;
import unnamed.GameClient;
import unnamed.PreLoadEvent;
import unnamed.RenderRegistry2;
import unnamed.ZombieRenderer;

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
        RenderRegistry2.register(EntityLivingBase.class, new ZombieRenderer());
    }
}
