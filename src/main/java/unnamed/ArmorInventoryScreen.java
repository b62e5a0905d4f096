/*
 * Grid screen over an ItemRegistry. setRegistry and rebuildSlots turn each positioned stack into a
 * BadgeButton sized by its cell span. Mouse handlers pick stacks up onto the shared cursor or drop
 * them at the pointer's cell. Put-on either opens attachments for a gun or queues a copy into
 * Territories.pendingStacks. findSlotAt is the common hit test: it checks hitTester first, then
 * asks the cursor whether the slot may be picked.
 */
package unnamed;

public class ArmorInventoryScreen extends ItemGridScreen {
	public final boolean showPreview;
	public final ItemRegistry.Slot[] armorSlotSet;

	public int slotSize;

	public ArmorInventoryScreen(PlayerContext context, int slotSize, ItemRegistry.Slot[] slotSet, boolean showPreview) {
		super(context, slotSize, slotSet);

		this.slotSize = slotSize;
		this.armorSlotSet = slotSet;
		this.showPreview = showPreview;
	}

	@Override
	public void setRegistry(ItemRegistry registry) {
		// Width, height and totalHeight follow the new registry, and slots are cleared first so
		// buttons from the previous registry never linger.
		this.registry = registry;
		this.width = registry.getWidth();
		this.height = registry.getHeight();
		this.slots.clear();

		registry.getStacks().forEach((id, stack) -> {
			int[] cell = registry.getPosition(id);
			// Stacks without a grid position get no button.
			if (cell == null) return;

			int w = ItemLayout.getWidthSlots(stack);
			int h = ItemLayout.getHeightSlots(stack);

			// Pixel rectangle example: a stack 2 wide and 3 high at cell (1,2) with 18-pixel cells
			// starts at originX+18, originY+36 and spans 36 by 54.
			BadgeButton widget = new BadgeButton(
					originX + cell[0] * cellWidth,
					originY + cell[1] * cellHeight,
					w * cellWidth,
					h * cellHeight,
					stack,
					registry,
					armorSlotSet,
					showPreview);

			slots.add(widget);
		});

		totalHeight = cellHeight * height;
	}

	@Override
	public void rebuildSlots() {
		// Same layout as setRegistry, but it keeps the current registry and grid size.
		this.slots.clear();

		this.registry.getStacks().forEach((id, stack) -> {
			int[] cell = registry.getPosition(id);
			if (cell == null) return;

			int w = ItemLayout.getWidthSlots(stack);
			int h = ItemLayout.getHeightSlots(stack);

			BadgeButton widget = new BadgeButton(
					originX + cell[0] * cellWidth,
					originY + cell[1] * cellHeight,
					w * cellWidth,
					h * cellHeight,
					stack,
					registry,
					armorSlotSet,
					showPreview);

			slots.add(widget);
		});
	}

	@Override
	public void pickUp(int mx, int my) {
		ItemSlotWidget slot = findSlotAt(mx, my);
		if (slot == null || slot.getDisplayStack() == null) return;

		SoundPlayer.play(SoundEffect.INVENTORY_ITEM_PICK);

		// The held widget copies the source slot's bounds and stack reference; pickUp itself
		// removes nothing from the registry.
		ItemSlotWidget held = new ItemSlotWidget(
				slot.x, slot.y, slot.width, slot.height,
				slot.getDisplayStack(), slot.getRegistry()
		);

		cursor.setHeld(held);

		// Drag position is in cells, with scroll added to y so it refers to the whole grid rather
		// than the visible part.
		cursor.setDragPosition(
				(mx - originX) / cellWidth,
				(my - originY + HudScale.scale(this.scroll)) / cellHeight
		);
	}

	@Override
	public void onDrop(int x, int y, ItemSlotWidget held) {
		if (!this.canPlace(x, y, held)) return;

		SoundPlayer.play(SoundEffect.INVENTORY_ITEM_PUT);

		// The pointer is floored before the integer division, so a pointer 50 px right of originX
		// with 18-px cells lands in column 2.
		int slotX = MathHelper.floor(pointer.x - originX) / (int) cellWidth;
		int slotY = MathHelper.floor(pointer.y - originY + HudScale.scale(scroll)) / (int) cellHeight;

		cursor.placeAt(slotX, slotY, registry);

		// Clearing the held widget and setting the drag position to -1,-1 ends the drag.
		cursor.setHeld((ItemSlotWidget) null);
		cursor.setDragPosition(-1, -1);
	}

	public ItemSlotWidget findSlotAt(int mx, int my) {
		mouse.mouseX = mx;
		mouse.mouseY = my;
		// Returns null when the pointer is outside the hit area, even if a slot lies under it.
		if (hitTester == null || !hitTester.test(mouse)) return null;

		for (ItemSlotWidget slot : slots) {
			if (slot.isMouseOver(mx, my)) {
				// A slot the cursor refuses is skipped, so a later slot under the pointer can
				// still match.
				if (!cursor.canPick(registry, slot)) continue;

				return slot;
			}
		}

		return null;
	}

	@Override
	public void onPutOn(int mx, int my, int mb) {
		ItemSlotWidget slot = findSlotAt(mx, my);
		if (slot == null) return;

		// A gun's cell opens its attachments, with the cell's column, row and slot.
		if (slot.getDisplayStack().getItem() instanceof ModelLoader2) {
			// The id is found by reference equality with the displayed stack, to fetch that
			// stack's cell for the attachment screen.
			registry.getStacks().forEach((id, stack) -> {
				if (stack == slot.getDisplayStack()) {
					int[] cell = registry.getPosition(id);
					minecraft.displayScreen(new AttachmentScreen(stack, false, this, cell[0], cell[1], id));
				}
			});
			return;
		}

		SoundPlayer.play(SoundEffect.INV_ARMOR_PUT_ON);

		ItemStack2 stack = slot.getDisplayStack().copy();
		// Only a copy is queued, and only if the cursor accepts it at index 0.
		if (cursor.canInsert(0, stack)) {
			Territories.pendingStacks.add(stack);
		}
	}

	@Override
	public void onClick(int mx, int my, int mb, ItemSlotWidget slot) {
		if (mb == 0) {
			if (slot == null) {
				pickUp(mx, my);
			}

			// A left click inside the scroll bar starts a drag, remembering the start y and the
			// current scroll base.
			if (mx > scrollBarX && my > scrollBarY &&
					mx < scrollBarX + scrollBarWidth && my < scrollBarY + scrollBarHeight) {
				this.dragStartY = my;
				this.dragging = true;
				this.scrollStart = this.scrollBase;
			}
		}
	}
}
