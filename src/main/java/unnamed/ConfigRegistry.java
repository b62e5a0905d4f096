package unnamed;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The players' configured model layers by name. The first time a player is drawn, its configuration downloads from
 * {@link #baseUrl} (the name and ".json" after it; nothing downloads while it is unset, the setting "configs.url") and
 * is registered here when it has been read.
 */
public class ConfigRegistry {
    public static String baseUrl = System.getProperty("configs.url");

    private static final Map<String, CompositeRenderer> configs = new ConcurrentHashMap<>();
    private static final Set<String> requested = ConcurrentHashMap.newKeySet();

    /** The player's model the layers attach to. */
    public final HandModel model = new HandModel();

    public static void register(String name, CompositeRenderer composite) {
        configs.put(name, composite);
    }

    /** The configuration of the name, or null while it has none; the first call for a name starts its download. */
    public static CompositeRenderer get(String name) {
        if (baseUrl != null && requested.add(name)) {
            new DownloadThread(baseUrl + name + ".json", new ConfigDownloadListener(name)).start();
        }
        return configs.get(name);
    }

    /** A player's layers are drawn with that player. */
    @SubscribeEvent
    public void renderPlayer(EntityRenderEvent event) {
        if (!(event.getEntity() instanceof EntityPlayer2 player)) {
            return;
        }
        CompositeRenderer composite = player.getName() == null ? null : get(player.getName());
        if (composite != null) {
            composite.render(model, player, 0.0625F, Timer.getPartialTicks());
        }
    }
}
