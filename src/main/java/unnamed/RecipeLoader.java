/*
 * Rebuilds recipes from NBT. A recipe has "size", "name" and its offers under "0" to "size-1". An
 * offer has required items under numbered compounds counted by "recipeSize", integers
 * "dependence0" onward counted by "dependenciesSize", and "price", "item", "column" and "row". An
 * item has "item" and "count".
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class RecipeLoader
{
    public static Recipe readRecipe(NbtCompound data)
    {
        List<BarterOffer> items = new ArrayList<>();
        int size = data.getInt("size");

        for(int n = 0; n < size; n++)
        {
            items.add(readOffer(data.getCompound(String.valueOf(n))));
        }

        return new Recipe(items, data.getString("name"));
    }

    public static BarterOffer readOffer(NbtCompound data)
    {
        List<ItemCount2> dependence = new ArrayList<>();
        int size = data.getInt("recipeSize");
        for(int n = 0; n < size; n++)
        {
            dependence.add(readItem(data.getCompound(String.valueOf(n))));
        }

        List<Integer> dependencies = new ArrayList<>();
        size = data.getInt("dependenciesSize");
        for(int n = 0; n < size; n++)
        {
            // Dependencies are plain ints under prefixed keys, while the required items above use
            // bare numeric keys.
            dependencies.add(data.getInt("dependence" + n));
        }

        return new BarterOffer(data.getInt("price"), readItem((NbtCompound) data.get("item")), dependence, dependencies, data.getInt("column"), data.getInt("row"));
    }

    public static ItemCount2 readItem(NbtCompound data)
    {
        return new ItemCount2(data.getString("item"), data.getInt("count"));
    }
}
