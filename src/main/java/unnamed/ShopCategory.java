/*
 * Named list of shop entries flattened into an NbtCompound as "name", a "size" count and one child
 * compound per entry, keyed by its index.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

@NbtKey
public class ShopCategory {
    public List<ShopEntry> entries;
    public String name;

    public ShopCategory(List<ShopEntry> entries, String name) {
        this.entries = entries;
        this.name = name;
    }

    public List<ShopEntry> getEntries() {
        return entries;
    }

    public String getName() {
        return name;
    }

    /**
     * Children are keyed "0", "1" and onward in list order, so load rebuilds the same order.
     */
    public NbtCompound save(NbtCompound tag) {
        tag.putString("name", name);
        tag.putInt("size", entries.size());
        int i = 0;
        for (ShopEntry e : entries) {
            NbtCompound tag1 = new NbtCompound();
            e.save(tag1);
            tag.put(String.valueOf(i), tag1);
            i++;
        }
        return tag;
    }

    public static ShopCategory load(NbtCompound tag) {
        List<ShopEntry> entries = new ArrayList<>();
        // Exactly size children are read, under keys "0" to size-1, matching save.
        int s = tag.getInt("size");
        for (int i = 0; i < s; i++) {
            NbtCompound e = tag.getCompound(String.valueOf(i));
            entries.add(ShopEntry.load(e));
        }
        return new ShopCategory(entries, tag.getString("name"));
    }

}
