package unnamed;

import org.lwjgl.opengl.GL11;

/** A slot that shows an item stack: its background, the stack's icon, then what a slot draws over the icon. */
public class ItemSlotWidget {
    protected float x, y, width, height;
    protected ItemStack2 displayStack;
    protected final ItemRegistry registry;

    public ItemSlotWidget(float x, float y, float width, float height, ItemStack2 stack, ItemRegistry registry) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.displayStack = stack;
        this.registry = registry;
    }

    public void render(int mouseX, int mouseY, boolean isItemList) {
        drawBackground();
        drawIcon();
    }

    public void drawBackground() {
        DrawUtil.drawRect(x, y, width, height, ColorPalette.SLOT_BACKGROUND, 1.0F);
    }

    /** The stack's icon, drawn by the item's renderer at the slot's place and size, then the overlay. */
    public void drawIcon() {
        if (displayStack == null) {
            return;
        }
        GL11.glPushMatrix();
        GL11.glTranslatef(x, y, 0.0F);
        GL11.glScalef(width / 16.0F, height / 16.0F, 1.0F);
        ItemRendererRegistry.renderItem(displayStack, DisplayContext.Mode.INVENTORY);
        GL11.glPopMatrix();
        renderOverlay();
    }

    public void renderOverlay() {
    }

    /** Whether the slot's stack may be picked up. */
    public boolean isSelectable() {
        return true;
    }

    public boolean isMouseOver(int mouseX, int mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    public ItemStack2 getDisplayStack() {
        return displayStack;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setHeight(float height) {
        this.height = height;
    }
}
