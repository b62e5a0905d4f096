package unnamed;

/** A selection list's data: its place, size, entries and the entry selected at first (-1 for none). */
public class ScrollListData extends ComponentData {
    private final String[] list;
    private int defaultSelection = -1;

    public ScrollListData(int id, int posX, int posY, int width, int height, String[] list) {
        super(id, posX, posY, width, height);
        this.list = list;
    }

    public String[] getList() {
        return list;
    }

    public int getDefaultSelection() {
        return defaultSelection;
    }
}
