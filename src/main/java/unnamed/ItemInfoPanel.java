package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The panel of an item's details: its name in its rarity's colour, then the lines its item tells about the stack. */
public class ItemInfoPanel {
    public static void draw(int x, int y, ItemStack2 stack) {
        DrawUtil.drawText("BenderBold", stack.getDisplayName(), x, y, 24.0F, ColorPalette.rarityColor(stack.getItem()));
        List<String> lines = new ArrayList<>();
        stack.getItem().addInformation(stack, Minecraft.getInstance().player, lines, false);
        float lineY = y + HudScale.scale(30);
        for (String line : lines) {
            DrawUtil.drawText("Bender", line, x, lineY, 18.0F, ColorPalette.TEXT);
            lineY += HudScale.scale(22);
        }
    }
}
