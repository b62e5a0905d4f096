package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.lwjglx.input.Mouse;

/**
 * A menu at a point, one line under the other; it takes its own clicks: a press of the left button on a line while it
 * is drawn runs that line's action.
 */
public class ContextMenu {
    private final float x, y, itemWidth, itemHeight;
    private final List<ContextMenuItem> items = new ArrayList<>();
    private boolean wasDown;

    public ContextMenu(float x, float y, float itemWidth, float itemHeight) {
        this.x = x;
        this.y = y;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
    }

    public void addItem(ContextMenuItem item) {
        items.add(item);
    }

    public boolean contains(int mouseX, int mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + itemWidth && mouseY < y + itemHeight * items.size();
    }

    public void render(PlayerContext screen, int mouseX, int mouseY, float partialTicks) {
        boolean down = Mouse.isButtonDown(0);
        ContextMenuItem chosen = null;
        for (int i = 0; i < items.size(); i++) {
            float top = y + itemHeight * i;
            boolean over = mouseX >= x && mouseX < x + itemWidth && mouseY >= top && mouseY < top + itemHeight;
            DrawUtil.fillRect(x, top, itemWidth, itemHeight, over ? ColorPalette.HEADER : ColorPalette.PANEL_DARK);
            DrawUtil.drawText("Bender", items.get(i).label(), x + HudScale.scale(8), top + itemHeight / 2.0F, itemHeight * 0.8F, ColorPalette.TEXT);
            if (over && down && !wasDown) {
                chosen = items.get(i);
            }
        }
        wasDown = down;
        if (chosen != null) {
            chosen.action().run();
        }
    }
}
