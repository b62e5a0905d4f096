/*
 * Reads a trader id, then a compressed NBT string holding the recipe count under "size" and each
 * recipe under the keys "0" to "size-1". It decodes every recipe through RecipeLoader and opens
 * the trader screen. If the compound comes back null, the screen opens with an empty list.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/*
получает от сервера список рецептов обмена
открывает окно торговца с этими рецептами
 */
public class BarterListHandler implements SimplePacket
{

    @Override
    public void write(NbtReader buf) throws IOException
    {
        int traderId = buf.readInt();
        List<Recipe> recipes = new ArrayList<>();

        NbtCompound recipeList = NbtIo.readCompressed(buf.readString());
        if(recipeList != null)
        {
            int size = recipeList.getInt("size");

            for(int n = 0; n < size; n++)
            {
                recipes.add(RecipeLoader.readRecipe(recipeList.getCompound(String.valueOf(n))));
            }
        }

        Minecraft.getInstance().displayScreen(new BarterTrader(recipes, traderId));
    }
}
