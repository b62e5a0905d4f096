// Stand-in for the mod loader's common handler (host: Forge/FML): the loader's game bus and the side.
package cpw.mods.fml.common;

import cpw.mods.fml.common.eventhandler.EventBus;
import cpw.mods.fml.relauncher.Side;

public class FMLCommonHandler {
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();
    private final EventBus bus = new EventBus();

    public static FMLCommonHandler instance() {
        return INSTANCE;
    }

    /** The loader's game bus. */
    public EventBus bus() {
        return bus;
    }

    /** The side this program runs on: always the client. */
    public Side getSide() {
        return Side.CLIENT;
    }
}
