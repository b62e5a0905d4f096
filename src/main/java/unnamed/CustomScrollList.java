package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A scrolled list of text entries at (guiLeft, guiTop), xSize by ySize, a row of 14 pixels each: a click on a row selects
 * it, or in a multi-select list toggles it; the mouse wheel scrolls it.
 */
public class CustomScrollList extends PlayerContext {
    public static final int ROW_HEIGHT = 14;
    public final PlayerContext parent;
    public final int id;
    public final boolean multiSelectList;
    public Minecraft mc;
    public FontRenderer fontRenderer;
    public int guiLeft;
    public int guiTop;
    public int xSize;
    public int ySize;
    public int selected = -1;
    public int scrollY;
    private List<String> list = new ArrayList<>();
    private final Set<String> selectedList = new LinkedHashSet<>();

    public CustomScrollList(PlayerContext parent, int id, boolean multiSelect) {
        this.parent = parent;
        this.id = id;
        this.multiSelectList = multiSelect;
    }

    public void setSize(int xSize, int ySize) {
        this.xSize = xSize;
        this.ySize = ySize;
    }

    public void setList(List<String> list) {
        this.list = new ArrayList<>(list);
        selected = -1;
        scrollY = 0;
    }

    public List<String> getList() {
        return list;
    }

    /** The selected entry, or null. */
    public String getSelected() {
        return selected >= 0 && selected < list.size() ? list.get(selected) : null;
    }

    public Collection<String> getSelectedList() {
        return selectedList;
    }

    public boolean isMouseOver(int mouseX, int mouseY) {
        return mouseX >= guiLeft && mouseY >= guiTop && mouseX < guiLeft + xSize && mouseY < guiTop + ySize;
    }

    /** Scrolls by the wheel (a row a notch, within the list) and draws the visible rows. */
    public void drawScreen(int mouseX, int mouseY, float partialTicks, int wheel) {
        if (wheel != 0 && isMouseOver(mouseX, mouseY)) {
            int maxScroll = Math.max(0, list.size() * ROW_HEIGHT - ySize);
            scrollY = Math.max(0, Math.min(maxScroll, scrollY - Integer.signum(wheel) * ROW_HEIGHT));
        }
        for (int i = 0; i < list.size(); i++) {
            int y = guiTop + i * ROW_HEIGHT - scrollY;
            if (y >= guiTop && y + ROW_HEIGHT <= guiTop + ySize) {
                boolean chosen = multiSelectList ? selectedList.contains(list.get(i)) : i == selected;
                fontRenderer.drawString(list.get(i), guiLeft + 4, y + 3, chosen ? 0xFFFF00 : 0xFFFFFF);
            }
        }
    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        if (mouseButton != 0 || !isMouseOver(mouseX, mouseY)) {
            return;
        }
        int row = (mouseY - guiTop + scrollY) / ROW_HEIGHT;
        if (row >= list.size()) {
            return;
        }
        if (multiSelectList) {
            String entry = list.get(row);
            if (!selectedList.remove(entry)) selectedList.add(entry);
        } else {
            selected = row;
        }
    }
}
