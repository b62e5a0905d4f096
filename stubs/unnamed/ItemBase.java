// Stand-in for the game's item (host: Minecraft).
package unnamed;

public class ItemBase {
    private String name;

    public ItemBase setName(String name) {
        this.name = name;
        return this;
    }

    public String getName() {
        return name;
    }

    /** The game's items by numeric id, as the game registers them. */
    private static final java.util.Map<Integer, ItemBase> byId = new java.util.concurrent.ConcurrentHashMap<>();

    public static void register(int id, ItemBase item) {
        byId.put(id, item);
    }

    public static ItemBase byId(int id) {
        return byId.get(id);
    }

    /** The item's id, or -1 when it is not registered. */
    public static int getId(ItemBase item) {
        return byId.entrySet().stream().filter(entry -> entry.getValue() == item).mapToInt(java.util.Map.Entry::getKey).findFirst().orElse(-1);
    }
}
