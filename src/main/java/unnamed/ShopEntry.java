/*
 * Shop offer holding a price, one ItemCount item and a list of ItemCounts. It is stored like
 * ShopCategory: fixed keys, a "size" count and indexed child compounds for the list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

@NbtKey
public class ShopEntry {
    public int price;
    public ItemCount item;
    public List<ItemCount> items;

    public ShopEntry(int price, ItemCount item, List<ItemCount> items) {
        this.price = price;
        this.item = item;
        this.items = items;
    }

    public int getPrice() {
        return price;
    }

    public ItemCount getItem() {
        return item;
    }

    public List<ItemCount> getItems() {
        return items;
    }

    public NbtCompound save(NbtCompound tag) {
        tag.putInt("price", price);
        // The single item is nested under "item" and must be non-null; the list entries follow as
        // indexed children.
        tag.put("item", item.save(new NbtCompound()));
        tag.putInt("size", items.size());
        int i = 0;
        for (ItemCount stack : items) {
            NbtCompound tag1 = new NbtCompound();
            stack.save(tag1);
            tag.put(String.valueOf(i), tag1);
            i++;
        }
        return tag;
    }

    public static ShopEntry load(NbtCompound tag) {
        List<ItemCount> cost = new ArrayList<>();
        int s = tag.getInt("size");
        for (int i = 0; i < s; i++) {
            NbtCompound e = tag.getCompound(String.valueOf(i));
            cost.add(ItemCount.load(e));
        }
        // The list is rebuilt from the indexed children, while the single item is read back from
        // "item" through getTag cast to NbtCompound.
        return new ShopEntry(tag.getInt("price"), ItemCount.load((NbtCompound) tag.getTag("item")), cost);
    }
}
