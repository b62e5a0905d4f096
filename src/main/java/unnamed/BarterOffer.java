/*
 * Holds one trader offer as built by RecipeLoader.readOffer: the price, the item given with its
 * count, the required items, a list of integer dependencies, and the offer's grid column and row.
 * It is immutable apart from the lists, which are stored and returned as passed.
 */
package unnamed;

import java.util.List;

@NbtKey
public class BarterOffer
{
    private final int price;
    private final ItemCount2 item;
    private final List<ItemCount2> requirements;
    private final List<Integer> dependencies;
    private final int column;
    private final int row;

    public BarterOffer(int price, ItemCount2 item, List<ItemCount2> dependence, List<Integer> dependencies, int column, int row)
    {
        this.price = price;
        this.item = item;
        // The constructor parameter named dependence holds the required items and goes into
        // requirements, not into dependencies.
        this.requirements = dependence;
        this.dependencies = dependencies;
        this.column = column;
        this.row = row;
    }

    public int getPrice()
    {
        return price;
    }

    public ItemCount2 getItem()
    {
        return item;
    }

    public List<ItemCount2> getRequirements()
    {
        return requirements;
    }

    public List<Integer> getDependencies()
    {
        return dependencies;
    }

    public int getColumn()
    {
        return column;
    }

    public int getRow()
    {
        return row;
    }
}
