package ru.cazmusw;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.DummyModContainer;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollideBlocksMod;
import unnamed.Minecraft;
import unnamed.ModEntry;
import unnamed.MutantsMod;

/**
 * Program start: loads the client's mod containers through the loader, runs the client loop for the
 * number of ticks given as the first argument, then exits.
 */
public class Start {
    public static boolean running;

    /** Every container the client loads, its own main mod first. */
    static final List<Class<? extends DummyModContainer>> CONTAINERS = new ArrayList<>();

    static {
        CONTAINERS.add(ClientMod.class);
        CONTAINERS.add(unnamed.BetterFoliageMod.class);
        CONTAINERS.add(CollideBlocksMod.class);
        CONTAINERS.add(ModEntry.class);
        CONTAINERS.add(MutantsMod.class);
        CONTAINERS.add(unnamed.AmbientMod.class);
        CONTAINERS.add(unnamed.OutpostMod.class);
        CONTAINERS.add(unnamed.LightingMod.class);
        CONTAINERS.add(unnamed.ChatMod.class);
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        int ticks = args.length > 0 ? Integer.parseInt(args[0]) : 100;
        boot();
        run(ticks);
        System.exit(0);
    }

    public static List<DummyModContainer> boot() throws ReflectiveOperationException {
        running = true;
        return new Loader().load(CONTAINERS);
    }

    public static void run(int ticks) {
        Minecraft.getInstance().run(ticks);
        running = false;
        System.out.println("[Start] ran " + ticks + " ticks");
    }
}
