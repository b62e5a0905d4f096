/*
 * Pairs an item id with a count, stored in an NbtCompound under "item" and "count"; the
 * class-level NbtKey is the marker ConfigHolder checks.
 */
package unnamed;

@NbtKey
public class ItemCount {
    public String itemId;
    public int count;

    public ItemCount(String item, int count) {
        this.itemId = item;
        this.count = count;
    }

    public String getItemId() {
        return itemId;
    }

    public int getCount() {
        return count;
    }

    public NbtCompound save(NbtCompound tag) {
        tag.putString("item", itemId);
        tag.putInt("count", count);
        return tag;
    }

    public static ItemCount load(NbtCompound tag) {
        return new ItemCount(tag.getString("item"), tag.getInt("count"));
    }
}
