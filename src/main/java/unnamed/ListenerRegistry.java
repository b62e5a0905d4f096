/*
 * Global list of reload listeners, notified in registration order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ListenerRegistry {

	private static final List<ReloadListener> listeners = new ArrayList<>();

	public static void register(ReloadListener listener) {
		listeners.add(listener);
	}

	/**
	 * Only onResourcesReloaded is called here; a listener registered twice runs twice.
	 */
	public static void notifyReload() {
		listeners.forEach(ReloadListener::onResourcesReloaded);
	}

}
