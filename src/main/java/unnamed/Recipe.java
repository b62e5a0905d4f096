package unnamed;

import java.util.List;

/*
рецепт торговца
хранит в себе список предложений и имя
 */
@NbtKey
public class Recipe
{
    private final List<BarterOffer> items;
    /**
     * Sent in the craft packet to name the recipe the offer belongs to.
     */
    private final String name;

    public Recipe(List<BarterOffer> items, String name)
    {
        this.items = items;
        this.name = name;
    }

    public List<BarterOffer> getItems()
    {
        return items;
    }

    public String getName()
    {
        return name;
    }
}
