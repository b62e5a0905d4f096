// Stand-in for the mod loader (host: Forge/FML): constructs each container of its list, has it register on its own
// loader bus, then posts the lifecycle events to every container in order; then the game reloads its resources.
package cpw.mods.fml.common;

import com.google.common.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import unnamed.InitEvent;
import unnamed.InitializationEvent;
import unnamed.PreInitEvent;
import unnamed.PreLoadEvent;
import unnamed.SetupEvent;

public class Loader {
    private record Loaded(DummyModContainer container, EventBus bus) {
    }

    private final List<Loaded> loaded = new ArrayList<>();

    /**
     * FML scans for containers; this stub only constructs the listed classes through their
     * no-argument constructors.
     */
    public List<DummyModContainer> load(List<Class<? extends DummyModContainer>> containers) throws ReflectiveOperationException {
        for (Class<? extends DummyModContainer> type : containers) {
            DummyModContainer container = type.getDeclaredConstructor().newInstance();
            EventBus bus = new EventBus(container.getMetadata().modId);
            // An inactive container still gets every event here, where FML disables a container
            // whose registerBus returns false.
            boolean active = container.registerBus(bus, new LoadController());
            System.out.println("[Loader] loaded container " + container.getMetadata().modId + " (" + type.getName() + ")" + (active ? "" : ", inactive"));
            loaded.add(new Loaded(container, bus));
        }
        post(mod -> new PreLoadEvent());
        post(mod -> new SetupEvent());
        post(PreInitEvent::new);
        post(mod -> new InitEvent());
        post(mod -> new InitializationEvent());
        unnamed.Minecraft.getInstance().refreshResources();
        List<DummyModContainer> result = new ArrayList<>();
        loaded.forEach(entry -> result.add(entry.container));
        return result;
    }

    private void post(java.util.function.Function<String, Object> event) {
        for (Loaded entry : loaded) {
            Object posted = event.apply(entry.container.getMetadata().modId);
            System.out.println("[Loader] posted " + posted.getClass().getSimpleName() + " to " + entry.container.getMetadata().modId);
            entry.bus.post(posted);
        }
    }
}
