/*
 * Static wrapper around a single registry named lighting, created from LightingEngine.INSTANCE
 * when the class initialises. Handler registration hands out sequential byte ids, and the addLight
 * overloads narrow down to either a chunk or a positioned request before forwarding.
 */
package unnamed;

import cpw.mods.fml.relauncher.Side;

/**
 * Simplifies access to lighting module
 */
public class LightingFacade
{
    public static final LightRegistry lighting = LightingEngine.INSTANCE.createRegistry("lighting");

    /**
     * Increments once per register call; as a byte it wraps from 127 to -128 after 128
     * registrations.
     */
    private static byte nextId = 0;

    public static void register(Class source, Class target, Side side)
    {
        lighting.registerHandler(source, target, nextId++, side);
    }

    public static void addLight(Packet2 target, LightChunk chunk)
    {
        lighting.addToChunk(target, chunk);
    }

    public static void addLight(Packet2 target, LightingEngine.LightRequest properties)
    {
        lighting.addRequest(target, properties);
    }

    /**
     * Packs the dimension, centre and radius into a LightRequest for the request-based overload.
     */
    public static void addLight(Packet2 target, int dimension, double x, double y, double z, double radius)
    {
        addLight(target, new LightingEngine.LightRequest(dimension, x, y, z, radius));
    }

    public static void addLightAtEntity(Packet2 target, EntityPlayer2 entity, double radius)
    {
        // Uses the entity's current world dimension id and position as the light's centre.
        addLight(target, entity.world.dimension.dimensionId, entity.posX, entity.posY, entity.posZ, radius);
    }

    public static void updateLight(Packet2 target)
    {
        lighting.update(target);
    }

    public static void setLightLevel(Packet2 target, int value)
    {
        lighting.setLevel(target, value);
    }

    public static void removeLight(Packet2 target)
    {
        lighting.remove(target);
    }
}
