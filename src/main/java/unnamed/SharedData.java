package unnamed;

import cpw.mods.fml.common.eventhandler.EventBus;

/** The client's shared event bus: attach registers a subscriber, post hands it events. */
public class SharedData extends EventBus {
    public void attach(Object subscriber) {
        register(subscriber);
    }
}
