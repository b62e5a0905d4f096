// Stand-in for the game's event bus (host: Forge/FML). register takes an object's @SubscribeEvent methods, unregister
// drops them, post hands an event to every registered method whose parameter type accepts it, highest priority first.
package cpw.mods.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import unnamed.SubscribeEvent;

public class EventBus {
    private record Handler(Object target, Method method, int priority, Class<?> eventType) {
    }

    private final List<Handler> handlers = new ArrayList<>();

    /**
     * Registering one object twice adds its methods twice here; FML's bus ignores the second call.
     */
    public synchronized void register(Object target) {
        for (Method method : target.getClass().getMethods()) {
            SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
            // Other parameter counts are skipped silently; FML's bus throws
            // IllegalArgumentException for them.
            if (subscribe != null && method.getParameterCount() == 1) {
                handlers.add(new Handler(target, method, subscribe.priority().ordinal(), method.getParameterTypes()[0]));
            }
        }
        handlers.sort(Comparator.comparingInt(Handler::priority));
    }

    public synchronized void unregister(Object target) {
        handlers.removeIf(handler -> handler.target == target);
    }

    public void post(Object event) {
        List<Handler> snapshot;
        synchronized (this) {
            snapshot = new ArrayList<>(handlers);
        }
        for (Handler handler : snapshot) {
            if (handler.eventType.isInstance(event)) {
                try {
                    handler.method.invoke(handler.target, event);
                } catch (IllegalAccessException ex) {
                    throw new IllegalStateException(ex);
                } catch (InvocationTargetException ex) {
                    throw new RuntimeException(ex.getCause());
                }
            }
        }
    }
}
