package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import org.lwjgl.util.vector.Vector2f;
import org.lwjglx.input.Keyboard;
import org.lwjglx.input.Mouse;

/**
 * A screen of an item grid: the stacks of an item registry in their cells (an item takes as many cells as its size),
 * beside the slot set's slots with the pieces they wear. A left press takes a stack up with the cursor and the release
 * puts it down where it fits, with the cell it was taken by under the pointer (else it goes back); a right click puts
 * armour on; the wheel and a drag of the bar at the grid's right scroll it. Esc or the inventory key goes back to the
 * screen it came from. The registry is set before the screen opens.
 */
public abstract class ItemGridScreen extends PlayerContext {
    /** The rows shown at once; a taller grid scrolls. */
    private static final int VISIBLE_ROWS = 7;

    protected final PlayerContext context;
    protected final ItemRegistry.Slot[] slotSet;
    protected final Cursor cursor = new Cursor();
    protected ItemRegistry registry;
    /** The grid's size in cells (the screen's own size is PlayerContext's). */
    protected int width, height;
    protected final List<ItemSlotWidget> slots = new ArrayList<>();
    /** The slot set's slots, each with the piece it wears. */
    protected final List<ItemSlot> wornSlots = new ArrayList<>();
    protected float originX, originY, cellWidth, cellHeight, totalHeight;
    /** Where the pointer is (screen pixels). */
    protected final Vector2f pointer = new Vector2f();
    /** The point the hit test looks at, and the test: whether a point is on the grid's visible part. */
    protected final Probe mouse = new Probe();
    protected Predicate<Probe> hitTester;
    /** How far the grid is scrolled (unscaled): it is drawn at scroll, which closes on scrollBase each tick. */
    protected float scroll, scrollBase, scrollStart;
    protected float scrollBarX, scrollBarY, scrollBarWidth, scrollBarHeight;
    protected int dragStartY;
    protected boolean dragging;
    private final int slotSize;

    public ItemGridScreen(PlayerContext context, int slotSize, ItemRegistry.Slot[] slotSet) {
        this.context = context;
        this.slotSize = slotSize;
        this.slotSet = slotSet;
    }

    /** Shows the registry's stacks. */
    public abstract void setRegistry(ItemRegistry registry);

    /** The slots made again from the registry's stacks, at the grid's place. */
    public abstract void rebuildSlots();

    public abstract void pickUp(int mx, int my);

    /** The carried stack let go at the point (screen pixels). */
    public abstract void onDrop(int x, int y, ItemSlotWidget held);

    /** A right click. */
    public abstract void onPutOn(int mx, int my, int mb);

    /** A press, with the slot the cursor carries (null for none). */
    public abstract void onClick(int mx, int my, int mb, ItemSlotWidget slot);

    @Override
    public void init() {
        super.init();
        cellWidth = cellHeight = HudScale.scale(slotSize);
        originX = HudScale.scaleX(160);
        originY = HudScale.scaleY(140);
        hitTester = probe -> probe.mouseX >= originX && probe.mouseY >= originY && probe.mouseX < originX + width * cellWidth && probe.mouseY < originY + viewHeight();
        setRegistry(registry);
        refresh();
    }

    private float viewHeight() {
        return Math.min(totalHeight, VISIBLE_ROWS * cellHeight);
    }

    private float maxScroll() {
        return Math.max(0, totalHeight - viewHeight()) / HudScale.scale(1);
    }

    /** Scrolls to the offset (unscaled), kept inside the grid. */
    public void scrollTo(float offset) {
        scrollBase = Math.max(0, Math.min(offset, maxScroll()));
    }

    /** The slots laid out again at the scroll, the bar at the grid's right and the worn pieces beside it. */
    public void refresh() {
        rebuildSlots();
        for (ItemSlotWidget slot : slots) {
            slot.setY(slot.y - HudScale.scale(scroll));
        }
        scrollBarX = originX + width * cellWidth + HudScale.scale(8);
        scrollBarWidth = HudScale.scale(8);
        scrollBarHeight = totalHeight > 0 ? viewHeight() * viewHeight() / totalHeight : 0;
        scrollBarY = originY + (maxScroll() > 0 ? (viewHeight() - scrollBarHeight) * scroll / maxScroll() : 0);
        wornSlots.clear();
        for (int i = 0; i < slotSet.length; i++) {
            ItemSlot worn = new ItemSlot(scrollBarX + HudScale.scale(40), originY + i * (cellHeight + HudScale.scale(8)), cellWidth, cellHeight, null, slotSet[i], registry);
            worn.setSlotIndex(slotSet[i].getIndex());
            worn.useOneItem();
            wornSlots.add(worn);
        }
    }

    /** Each tick the armour put on is worn, the grid closes on its scroll and is laid out again from the registry. */
    @Override
    public void updateScreen() {
        for (ItemStack2 stack : Territories.pendingStacks) {
            cursor.wear(registry, stack);
        }
        Territories.pendingStacks.clear();
        scroll = Math.abs(scrollBase - scroll) < 1 ? scrollBase : (scroll + scrollBase) / 2;
        refresh();
    }

    @Override
    public void render(int mouseX, int mouseY, float partialTicks) {
        DrawUtil.drawRect(originX, originY, width * cellWidth, viewHeight(), ColorPalette.PANEL, 1.0F);
        ItemSlotWidget held = cursor.getHeld();
        DrawUtil.clipRect(originX, originY, width * cellWidth, viewHeight());
        for (ItemSlotWidget slot : slots) {
            (held != null && slot.getDisplayStack() == held.getDisplayStack() ? slot.createCopy() : slot).render(mouseX, mouseY, false);
        }
        DrawUtil.restoreAll();
        if (maxScroll() > 0) {
            DrawUtil.fillRect(scrollBarX, scrollBarY, scrollBarWidth, scrollBarHeight, ColorPalette.BORDER);
        }
        for (ItemSlot worn : wornSlots) {
            worn.render(mouseX, mouseY, false);
        }
        if (held != null) {
            held.setX(pointer.x + cursor.offsetX);
            held.setY(pointer.y + cursor.offsetY);
            held.drawHeld();
        }
        super.render(mouseX, mouseY, partialTicks);
    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        super.mouseClicked(mouseX, mouseY, mouseButton);
        if (mouseButton == 1) {
            onPutOn(mouseX, mouseY, mouseButton);
        }
        onClick(mouseX, mouseY, mouseButton, cursor.getHeld());
    }

    /** The carried stack is let go (it goes back where it was if it wasn't put down); the bar's drag ends. */
    @Override
    public void mouseReleased(int mouseX, int mouseY, int state) {
        super.mouseReleased(mouseX, mouseY, state);
        dragging = false;
        if (state == 0 && cursor.getHeld() != null) {
            onDrop(mouseX, mouseY, cursor.getHeld());
            cursor.setHeld(null);
            refresh();
        }
    }

    /** Each mouse event moves the pointer; the wheel scrolls a row a notch, a move while the bar is held drags it. */
    @Override
    public void handleMouseInput() {
        pointer.set(Mouse.getEventX(), minecraft.displayHeight - Mouse.getEventY() - 1);
        if (Mouse.getEventDWheel() != 0) {
            scrollTo(scrollBase - Integer.signum(Mouse.getEventDWheel()) * slotSize);
        } else if (dragging) {
            scrollTo(scrollStart + (pointer.y - dragStartY) * totalHeight / viewHeight() / HudScale.scale(1));
        }
        super.handleMouseInput();
    }

    @Override
    public void keyTyped(char character, int key) {
        if (key == Keyboard.KEY_ESCAPE || key == minecraft.gameSettings.keyBindInventory.getKeyCode()) {
            minecraft.displayScreen(context);
        }
    }

    /** Whether the carried stack, let go at the point (screen pixels), lies on free cells inside the grid. */
    public boolean canPlace(int x, int y, ItemSlotWidget held) {
        return cursor.fits(held.getDisplayStack(), Math.floorDiv(MathHelper.floor(x - originX), (int) cellWidth), Math.floorDiv(MathHelper.floor(y - originY + HudScale.scale(scroll)), (int) cellHeight), registry);
    }

    /** The first slot of the set, from the index on, that wears the stack (armour that lists it), or null. */
    public static ItemRegistry.Slot wornIn(ItemRegistry.Slot[] slotSet, int from, ItemStack2 stack) {
        if (stack.getItem() instanceof Unit unit) {
            for (int i = from; i < slotSet.length; i++) {
                if (unit.getSlots().contains(slotSet[i])) {
                    return slotSet[i];
                }
            }
        }
        return null;
    }

    /** A point on the screen (pixels). */
    public static class Probe {
        public int mouseX, mouseY;
    }

    /** The stack the pointer carries, the cell it was taken by, and the rules of taking, putting down and putting on. */
    public class Cursor {
        private ItemSlotWidget held;
        private int dragX = -1, dragY = -1;
        private float offsetX, offsetY;

        public ItemSlotWidget getHeld() {
            return held;
        }

        /** Carries the slot (null: nothing), drawn as far from the pointer as it was when taken. */
        public void setHeld(ItemSlotWidget slot) {
            if (held != null) {
                held.setHeld(false);
            }
            held = slot;
            if (slot != null) {
                slot.setHeld(true);
                offsetX = slot.x - pointer.x;
                offsetY = slot.y - pointer.y;
            }
        }

        /** The cell the pointer took the stack by: column, row (a part of a cell counts as the cell). */
        public void setDragPosition(float column, float row) {
            dragX = (int) Math.floor(column);
            dragY = (int) Math.floor(row);
        }

        /** Nothing is carried and the slot holds a stack of the registry that may be taken. */
        public boolean canPick(ItemRegistry registry, ItemSlotWidget slot) {
            return held == null && slot.getDisplayStack() != null && slot.isSelectable() && slotOf(registry, slot.getDisplayStack()) >= 0;
        }

        /** Whether the stack, with the cell it was taken by at the cell, lies inside the grid on no other stack. */
        public boolean fits(ItemStack2 stack, int column, int row, ItemRegistry registry) {
            int[] at = target(registry, stack, column, row);
            int width = ItemLayout.getWidthSlots(stack), height = ItemLayout.getHeightSlots(stack);
            if (at == null || at[0] < 0 || at[1] < 0 || at[0] + width > registry.getWidth() || at[1] + height > registry.getHeight()) {
                return false;
            }
            for (Map.Entry<Integer, ItemStack2> entry : registry.getStacks().entrySet()) {
                int[] cell = registry.getPosition(entry.getKey());
                ItemStack2 other = entry.getValue();
                if (cell != null && other != stack && cell[0] < at[0] + width && at[0] < cell[0] + ItemLayout.getWidthSlots(other)
                        && cell[1] < at[1] + height && at[1] < cell[1] + ItemLayout.getHeightSlots(other)) {
                    return false;
                }
            }
            return true;
        }

        /** Puts the carried stack down with the cell it was taken by at the cell. */
        public void placeAt(int column, int row, ItemRegistry registry) {
            ItemStack2 stack = held.getDisplayStack();
            int[] at = target(registry, stack, column, row);
            if (at != null) {
                registry.setStack(slotOf(registry, stack), null);
                registry.setStack(at[1] * registry.getWidth() + at[0], stack);
            }
        }

        /** Whether a slot of the set, from the index on, wears the stack. */
        public boolean canInsert(int from, ItemStack2 stack) {
            return wornIn(slotSet, from, stack) != null;
        }

        /** Puts on the grid's stack like this one: it goes to the slot of the set that wears it, what that slot wore to its place. */
        public void wear(ItemRegistry registry, ItemStack2 stack) {
            ItemRegistry.Slot slot = wornIn(slotSet, 0, stack);
            for (Map.Entry<Integer, ItemStack2> entry : registry.getStacks().entrySet()) {
                ItemStack2 own = entry.getValue();
                if (slot != null && registry.getPosition(entry.getKey()) != null && own.getItem() == stack.getItem() && own.stackSize == stack.stackSize && own.getDamage() == stack.getDamage()) {
                    registry.setStack(entry.getKey(), registry.getStack(slot.getIndex()));
                    registry.setStack(slot.getIndex(), own);
                    return;
                }
            }
        }

        /** Where the stack's first cell would lie with the cell it was taken by at the cell; null if the registry no longer holds it. */
        private int[] target(ItemRegistry registry, ItemStack2 stack, int column, int row) {
            int[] from = registry.getPosition(slotOf(registry, stack));
            return from == null ? null : new int[] {column - (dragX - from[0]), row - (dragY - from[1])};
        }

        private int slotOf(ItemRegistry registry, ItemStack2 stack) {
            for (Map.Entry<Integer, ItemStack2> entry : registry.getStacks().entrySet()) {
                if (entry.getValue() == stack) {
                    return entry.getKey();
                }
            }
            return -1;
        }
    }
}
