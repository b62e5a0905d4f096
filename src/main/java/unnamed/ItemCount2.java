/*
 * An item id paired with a required count; toItemStack builds a new stack through ItemStackBuilder
 * on each call.
 */
package unnamed;

@NbtKey
public class ItemCount2
{
    private final String itemId;
    private final int count;

    public ItemCount2(String itemId, int count)
    {
        this.itemId = itemId;
        this.count = count;
    }

    public ItemStack2 toItemStack()
    {
        return new ItemStackBuilder(itemId, count).build();
    }

    public String getItemId()
    {
        return itemId;
    }
}
