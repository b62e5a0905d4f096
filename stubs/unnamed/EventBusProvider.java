// Stand-in for the game's event bus holder (host: Forge).
package unnamed;

import cpw.mods.fml.common.eventhandler.EventBus;

public class EventBusProvider {
    public static final EventBus bus = new EventBus();
}
