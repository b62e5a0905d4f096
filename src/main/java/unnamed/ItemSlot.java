/*
 * Draws one inventory slot widget whose shown stack is read from an ItemRegistry through a slot
 * index. getSelectedItem maps the index to a registry position, and useOneItem loads that stack
 * into displayStack. The drawing methods then render displayStack: a clipped item with a bottom
 * strip for guns and armor, a placeholder texture when the slot is empty, a smaller tilted icon
 * for held guns, and name, quality and count text on top.
 */
package unnamed;

public class ItemSlot extends ItemSlotWidget {

	/**
	 * Stays -1 until setSlotIndex is called; getSelectedItem passes it to registry.findSlot as it
	 * stands.
	 */
	private int slotIndex = -1;

	public ItemSlot(float x, float y, float width, float height, ItemStack2 stack, ItemRegistry.Slot category, ItemRegistry itemRegistry) {
		super(x, y, width, height, stack, category, itemRegistry);
	}

	public ItemSlot(float x, float y, float width, float height, ItemRegistry itemRegistry) {
		super(x, y, width, height, null, null, itemRegistry);
	}

	public int getSlotIndex() {
		return slotIndex;
	}

	public void setSlotIndex(int slotIndex) {
		this.slotIndex = slotIndex;
	}

	/**
	 * Loads the selected stack into displayStack. For a gun it edits the rotation tag on the
	 * result of copy() rather than on the stack read from the registry, so a rotation of 3 becomes
	 * 2.
	 */
	public void useOneItem() {
		displayStack = getSelectedItem();
        if (displayStack != null && displayStack.getType() instanceof GunItem) {
            displayStack = displayStack.copy();
			ItemTags.setRotation(displayStack, ItemTags.getRotation(displayStack) - 1);
		}
	}

	@Override
	public void drawSlot(int mouseX, int mouseY, boolean selected) {

		if (displayStack != null) {
			Renderer.drawOutlinedRect(x, y, width, height, 1, ColorPalette.PANEL, ColorPalette.BORDER);
			// Guns and armor reserve a bottom strip of 29 scaled units. With a height of 100 at
			// scale 1, the tinted background is 67 tall (100-29-4), the clip is 69 (100-29-2), and
			// the strip is filled from y+70 with a height of 29.
			Renderer.drawRect(x + 2, y + 2, width - 4, (displayStack.getType() instanceof GunItem || displayStack.getType() instanceof ArmorItem)
							? height - Layout.scale(29F) - 4 : height - 4, ColorPalette.getBackgroundColor(displayStack.getType()),
					0.1F);
			// The scissor keeps the item drawing inside the frame, and above the strip for guns
			// and armor.
			Renderer.beginScissor(x + 1, y + 1, width - 2, (displayStack.getType() instanceof GunItem || displayStack.getType() instanceof ArmorItem)
					? height - Layout.scale(29F) - 2 : height - 2);
			this.drawItem();
			Renderer.endScissor();
			if (displayStack.getType() instanceof GunItem || displayStack.getType() instanceof ArmorItem)
				Renderer.fillRect((x + 1), y + height - Layout.scale(30F), width - 2,
						Layout.scale(30F) - 1, ColorPalette.BORDER);
		} else if (placeholderTexture != null) {
			// An empty slot shows the placeholder image and an outline; with neither a stack nor a
			// placeholder, nothing is drawn.
			Renderer.drawTexture(client.textureCache.getTextureId(placeholderTexture), x, y, width, height);
			Renderer.drawOutline(x, y, width, height, 1.0f, ColorPalette.BORDER);
		}
	}

	@Override
	public ItemSlotWidget createCopy() {
		// The copy is a GhostItemSlot with no stack and the same geometry, category, registry and
		// placeholder; slotIndex is not carried over.
		final GhostItemSlot clone = new GhostItemSlot(this.x, this.y, this.width, this.height, null, this.category, this.registry);
		clone.setPlaceholderTexture(this.placeholderTexture);
		return clone;
	}

	public boolean isKitItem() {
		return displayStack != null && displayStack.getType() instanceof ArmorItem;
	}

	public boolean isSupplyItem() {
		return displayStack != null && displayStack.getType() instanceof GunItem;
	}

	/**
	 * findSlot returns a two-int position, or null, and getItemAt takes that position as its two
	 * arguments; a null position gives null.
	 */
	public ItemStack2 getSelectedItem() {
		final int[] slot = registry.findSlot(getSlotIndex());
		return slot != null ? registry.getItemAt(slot[0], slot[1]) : null;
	}

	@Override
	public void drawHeld() {
        if (displayStack != null && isHeld()) {
            if (displayStack.getType() instanceof GunItem) {
                // Held guns are drawn at 0.6 size, shifted left by a third of the width and down
                // by a third of the height, and tilted by -45. Everything else is drawn at full
                // size with no tilt.
                ItemRenderUtil.renderItemIcon(displayStack, 0.6F, Layout.scale(40F), Layout.scale(40F), x - width / 3, y + height / 3, width, height, -45);
            } else {
                ItemRenderUtil.renderItemIcon(displayStack, 1.0F, 0.0F, 0.0F, x, y, width, height, 0.f);
            }
        }
    }

	@Override
	public void renderOverlay() {
        if (displayStack != null && (displayStack.getType() instanceof GunItem || displayStack.getType() instanceof ArmorItem)) {
            // The cast assumes both GunItem and ArmorItem are EquipmentItem types.
            final EquipmentItem itemType = (EquipmentItem) displayStack.getType();
            int qualityPercent = 0;
            if (displayStack.getType() instanceof GunItem) {
                GunItem gi = (GunItem) displayStack.getType();
                // The percent is rounded durability over maximum, so 37 of 50 gives 74. A value of
                // 0 shows no percent text.
                qualityPercent = Math.round(gi.getDurability(displayStack) / ((float) gi.getMaxDurability()) * 100f);
            }
            if (displayStack.getType() instanceof ArmorItem) {
                ArmorItem ai = (ArmorItem) displayStack.getType();
                qualityPercent = Math.round(ai.getCondition(displayStack) / ((float) ai.getMaxCondition()) * 100f);
            }
            if(shouldShowDetails(displayStack)) {
                // sl is the name's width at size 20; the allowed width is slotWidth*92.26 minus
                // 10, scaled.
                float sl = Renderer.getStringWidth("Bender", itemType.getName(displayStack), 20.f);
                //если с учетом обычного размера шрифта в 20 название вылезает, начинаем его уменьшать
                float pr = 1.0f;
                if (sl > Layout.scale(itemType.getSlotWidth()*92.26f - 10F)) {
                    // With 180 allowed and a name 240 wide, pr is 0.75 and the font drops to 15.
                    // The underline length sl*pr then matches the shrunk text.
                    pr = (Layout.scale(itemType.getSlotWidth()*92.26f - 10F))/sl;
                }
                Renderer.drawStringAtSize("Bender", itemType.getName(displayStack),
                        x + Layout.scale(5F), y + Layout.scale(16F), 20F*pr, ColorPalette.rarityColor(displayStack.getType()));
                Renderer.beginLine();
                Renderer.drawLine(x + Layout.scale(5F), y + Layout.scale(29F), x + Layout.scale(5F) + (sl*pr), y + Layout.scale(29F), 1, ColorPalette.rarityColor(displayStack.getType()), 0.75f);
                Renderer.endLine();
                Renderer.drawShadowedString("Bender", qualityPercent > 0 ? qualityPercent + "%" : "", x + Layout.scale(5F), y + Layout.scale(41F), 18F,
						0xFFFFFF, ColorPalette.SHADOW, 2.f);
            }

			// The stack count is drawn whether or not the details are shown.
			Renderer.drawStringAtSize("Bender", "x" + displayStack.stackSize, x + Layout.scale(5F), y + Layout.scale(12F), 18F, 0xFFFFFF);
        }
    }
}
