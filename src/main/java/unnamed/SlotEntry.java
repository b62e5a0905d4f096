package unnamed;

/**
 * One item slot of a tooltip: where it is drawn, its size and stack, and the text shown on hover (null for none).
 */
public class SlotEntry {
    public final float x;
    public final float y;
    public final float width;
    public final float height;
    private final ItemStack2 stack;
    public final String hoverText;

    public SlotEntry(float x, float y, float width, float height, ItemStack2 stack, String hoverText) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.stack = stack;
        this.hoverText = hoverText;
    }

    public ItemStack2 getStack() {
        return stack;
    }
}
