package unnamed;

/**
 * A stack in the item grid: an item slot with a badge in its corner when a slot of the screen's armour slots wears it
 * (a right click puts it on), and with the stack's details beside the pointer while hovered if the screen shows them.
 */
public class BadgeButton extends ItemSlot {
    private final ItemRegistry.Slot[] armorSlots;
    private final boolean showPreview;

    public BadgeButton(float x, float y, float width, float height, ItemStack2 stack, ItemRegistry registry, ItemRegistry.Slot[] armorSlots, boolean showPreview) {
        super(x, y, width, height, stack, null, registry);
        this.armorSlots = armorSlots;
        this.showPreview = showPreview;
    }

    @Override
    public void render(int mouseX, int mouseY, boolean selected) {
        super.render(mouseX, mouseY, selected);
        if (displayStack == null) {
            return;
        }
        if (ItemGridScreen.wornIn(armorSlots, 0, displayStack) != null) {
            DrawUtil.fillRect(x + width - HudScale.scale(14), y + HudScale.scale(4), HudScale.scale(10), HudScale.scale(10), ColorPalette.rarityColor(displayStack.getItem()));
        }
        if (showPreview && isMouseOver(mouseX, mouseY)) {
            drawTooltip(mouseX, mouseY);
        }
    }
}
