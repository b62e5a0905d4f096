// Stand-in for the game's item renderer in screens (host: Minecraft's RenderItem): an item with a custom renderer for
// the inventory view goes to it; it keeps the stacks it was asked to draw.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ItemRenderer {
    private static final ItemRenderer INSTANCE = new ItemRenderer();

    public boolean lightingEnabled = true;

    public final List<ItemStack2> drawn = new ArrayList<>();

    public static ItemRenderer getInstance() {
        return INSTANCE;
    }

    public void renderItem(FontRenderer font, TextureManager textures, ItemStack2 stack, float x, float y) {
        drawn.add(stack);
        ItemRendererRegistry.renderItem(stack, DisplayContext.Mode.INVENTORY);
    }
}
