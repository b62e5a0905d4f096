/*
 * Draws one purchasable loot slot as a fixed-size button built from a snapshot of an inventory
 * slot. The constructor reads price, stack, sold flag and restock time once, so the button shows
 * those values until it is rebuilt. drawButton frames the button and plays a hover sound, and
 * drawContent shows either the item with its price and hours left or a sold notice.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class LootSlotButton extends GuiComponent {
	private final String title;
	private final int price;
	private final ItemStack2 item;
	/**
	 * Restock time, divided by 1000, 60 and 60 for display as hours. It is read once in the
	 * constructor, so the shown hours do not count down until the button is rebuilt.
	 */
	private final long time;
	private final boolean locked;

	private final boolean personal;

	public LootSlotButton(int id, float x, float y, String title, Inventory.InventorySlot slot) {
		super(id, x, y, Layout.scale(380F), Layout.scale(394F), title);
		this.title = title;
		price = slot.getPrice();
		item = slot.getStack();
		locked = slot.isSold();
		// Ids 0 and 1 are personal, and BaseLootScreen gives those ids to its personal slots.
		// Personal slots get their own restock time and a sold text that leaves out the paid
		// refresh.
		personal = id == 0 || id == 1;
		time = slot.timeUntilRestock(personal);
	}

	@Override
	public void drawButton(int xm, int ym) {
		boolean hoverState = isMouseOver(xm, ym);
		// The sound plays only on the frame the pointer enters, not on every frame it stays.
		if (hoverState && !hovered) {
			SoundPlayer.play(SoundEffect.BUTTON_HOVER);
		}
		hovered = hoverState;
		Renderer.drawFramedRect(posX, posY, width, height, ColorPalette.SLOT_BACKGROUND, ColorPalette.OUTLINE,
				1.0F);
		drawContent();
	}

	@Override
	public void drawContent() {

		if (!locked) {
			Layout.scale(175F);
			GL11.glColor4f(1, 1, 1, 1);
			// Guns, armor, attachments and weapons use a fixed icon texture, centered and sized to
			// the button width. Other items are rendered with their rotation tag times 90 degrees.
			if (item.getType() instanceof GunItem) {
				Renderer.drawTextureCentered(this.client.textureCache.getTextureId(
				 TextureRegistry.gunItemIcon(item)),
					posX + width / 2, posY + height / 2, width, width);
			} else if (item.getType() instanceof ArmorItem) {
				Renderer.drawTextureCentered(this.client.textureCache.getTextureId(
				 TextureRegistry.armorItemIcon(item)),
					posX + width / 2, posY + height / 2, width, width);
			} else if (item.getType() instanceof AttachmentItem) {
					Renderer.drawTextureCentered(this.client.textureCache.getTextureId(
								TextureRegistry.attachmentItemIcon(item)),
							posX + width / 2, posY + height / 2, width, width);
			} else if (item.getType() instanceof WeaponItem) {
				Renderer.drawTextureCentered(this.client.textureCache.getTextureId(
				 TextureRegistry.gunItemIconAlt(item)),
					posX + width / 2, posY + height / 2, width, width);
			} else {
				ItemRenderUtil.renderItemIcon(item, 1.0F, 0.0F, 0.0F, posX, posY, width, height, ItemTags.getRotation(item) * 90.0F);
			}
			Renderer.drawString("Bender", item.getDisplayName(), posX + Layout.scale(190F),
					posY + Layout.scale(14F), 1.0F, 0xFFFFFF, TextAlign.Alignment.CENTERED);
			Renderer.drawString("BenderBold", price + " о.п", posX + Layout.scale(365F),
					posY + Layout.scale(374F), 0.5F, 0xF18945, TextAlign.Alignment.CENTERED);
			Renderer.drawString("Bender", "- купить", posX + Layout.scale(33F),
					posY + Layout.scale(370F), 0.8F, 0xFFFFFF, TextAlign.Alignment.CENTERED);
			// Integer division gives whole hours: 5,400,000 gives 1 hour.
			Renderer.drawString("Bender", time / 1000 / 60 / 60 + "ч.", posX + Layout.scale(46F),
					posY + Layout.scale(344F), 1.0F, 0xFFFFFF, TextAlign.Alignment.CENTERED);
		} else {
			// Personal slots only say to wait for the automatic restock; other slots also mention
			// the paid refresh.
			Renderer.drawString("Bender", "Для получения нового предмета,\n" +
							(personal ? "нужно дождаться автоматического обновления" :
									"нужно обновить ассортимент или дождаться автоматического обновления"),
					posX + Layout.scale(190F), posY + Layout.scale(14F), Layout.scale(106F), 24F, 0xA7A7A7,
					TextAlign.Alignment.CENTERED);
			Renderer.drawString("BenderBold", "ПРЕДМЕТ\nВЫКУПЛЕН", posX + Layout.scale(190F),
					posY + Layout.scale(185F), Layout.scale(106F), 64F, 0xF18945, TextAlign.Alignment.CENTERED);
			Renderer.drawString("Bender", time / 1000 / 60 / 60 + "ч.", posX + Layout.scale(197F),
					posY + Layout.scale(373F), 1.0F, 0xFFFFFF, TextAlign.Alignment.CENTERED);
		}
	}

	public long getTime() {
		return time;
	}

	public int getPrice() {
		return price;
	}

	public String getTitle() {
		return title;
	}

	public ItemStack2 getItem() {
		return item;
	}

	public boolean isLocked() {
		return locked;
	}
}
