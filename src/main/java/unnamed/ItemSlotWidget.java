package unnamed;

import org.lwjgl.opengl.GL11;

/** A slot that shows an item stack: its background, the stack's icon, then what a slot draws over the icon. */
public class ItemSlotWidget {
    protected float x, y, width, height;
    protected ItemStack2 displayStack;
    protected final ItemRegistry registry;

    /** The equipment slot the slot stands for, or null. */
    protected final ItemRegistry.Slot category;
    /** What an empty slot shows (a texture path), or null. */
    protected String placeholderTexture;
    protected final Minecraft client = Minecraft.getInstance();
    /** Whether the pointer carries the slot. */
    private boolean held;

    public ItemSlotWidget(float x, float y, float width, float height, ItemStack2 stack, ItemRegistry registry) {
        this(x, y, width, height, stack, null, registry);
    }

    public ItemSlotWidget(float x, float y, float width, float height, ItemStack2 stack, ItemRegistry.Slot category, ItemRegistry registry) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.displayStack = stack;
        this.category = category;
        this.registry = registry;
    }

    public void render(int mouseX, int mouseY, boolean isItemList) {
        drawSlot(mouseX, mouseY, isItemList);
        if (displayStack != null) {
            renderOverlay();
        }
    }

    /** The slot's frame and its stack's icon. */
    public void drawSlot(int mouseX, int mouseY, boolean selected) {
        drawBackground();
        if (displayStack != null) {
            drawItem();
        }
    }

    /** The slot's copy without its stack: what stays in its place while the pointer carries the stack. */
    public ItemSlotWidget createCopy() {
        return new ItemSlotWidget(x, y, width, height, null, category, registry);
    }

    public void setPlaceholderTexture(String placeholderTexture) {
        this.placeholderTexture = placeholderTexture;
    }

    public boolean isHeld() {
        return held;
    }

    public void setHeld(boolean held) {
        this.held = held;
    }

    /** The carried stack's icon, at the slot's place (which follows the pointer). */
    public void drawHeld() {
        if (displayStack != null && isHeld()) {
            drawItem();
        }
    }

    /** Whether the slot shows its stack's name and condition: not while the pointer carries it. */
    public boolean shouldShowDetails(ItemStack2 stack) {
        return !isHeld();
    }

    public void drawBackground() {
        DrawUtil.drawRect(x, y, width, height, ColorPalette.SLOT_BACKGROUND, 1.0F);
    }

    /** The stack's icon, drawn by the item's renderer at the slot's place and size, then the overlay. */
    public void drawIcon() {
        if (displayStack == null) {
            return;
        }
        drawItem();
        renderOverlay();
    }

    /** The stack's icon alone. */
    public void drawItem() {
        GL11.glPushMatrix();
        GL11.glTranslatef(x, y, 0.0F);
        GL11.glScalef(width / 16.0F, height / 16.0F, 1.0F);
        ItemRendererRegistry.renderItem(displayStack, DisplayContext.Mode.INVENTORY);
        GL11.glPopMatrix();
    }

    /** The stack's count in the slot's corner, when it holds more than one. */
    public void drawAmount() {
        if (displayStack.stackSize > 1) {
            DrawUtil.drawText("Bender", "x" + displayStack.stackSize, x + HudScale.scale(5), y + HudScale.scale(12), 18.0F, ColorPalette.TEXT);
        }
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

    /** What covers the slot in place of its frame (a texture path): none of the client's slots is covered, so null. */
    public String getOverlay() {
        return null;
    }

    /** The stack's name and details beside the mouse. */
    public void drawTooltip(int mouseX, int mouseY) {
        ItemInfoPanel.draw(mouseX + (int) HudScale.scale(12), mouseY, displayStack);
    }

    public ItemRegistry getRegistry() {
        return registry;
    }
}
