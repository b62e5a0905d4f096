// Stand-in for the mod loader's common handler (host: Forge/FML): the loader's game bus and the side.
package cpw.mods.fml.common;

import cpw.mods.fml.common.eventhandler.EventBus;
import cpw.mods.fml.relauncher.Side;

public class i {
    private static final i INSTANCE = new i();
    private final EventBus bus = new EventBus();

    public static i a_4() {
        return INSTANCE;
    }

    /** The loader's game bus. */
    public EventBus a() {
        return bus;
    }

    /** The side this program runs on: always the client. */
    public Side a_5() {
        return Side.CLIENT;
    }
}
