/*
 * Shows a shop of eight loot slots for the current clan and lets the player buy a slot's item or
 * pay to refresh the offer. initGui asks ClanManager to refresh the clan, and the refresh callback
 * rebuilds the slot buttons from the clan's inventory. A click on an open slot first checks points
 * locally, then opens a confirm popup, and onOpen sends the stored slot id and rebuilds the slots
 * when the reply is 1. Two popup fields, an info dialog and a confirm popup, act as modal layers:
 * while one is set it takes all mouse clicks and is drawn over a shadow. Network reply codes
 * choose between refreshing the slots and showing an error dialog.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.lwjglx.input.Keyboard;
import org.lwjgl.opengl.GL11;

public class BaseLootScreen extends TabbedScreen implements ScreenListener, Lifecycle {

	/**
	 * Rebuilt by fillSlots; it stays empty until the first clan refresh calls back, so no slot is
	 * drawn or clickable before then.
	 */
	final List<LootSlotButton> slots = new ArrayList<>();
	/**
	 * Id of the slot whose purchase awaits confirmation; it is set just before the confirm popup
	 * opens and read by onOpen when the purchase packet is sent.
	 */
	private int selectedSlotId;
	/**
	 * Info popup; while non-null it takes mouse clicks and is drawn over the screen. It is set
	 * through onClose(PopupDialog) and cleared by onOpen(ClickEvent).
	 */
	private PopupDialog dialog;
	/**
	 * Confirm popup; it is checked before dialog in both clicks and drawing, so it sits on top. It
	 * is set by setOwner and cleared by onClose() and onOpen().
	 */
	private ConfirmPopup confirmDialog;

	@Override
	public void initGui() {
		super.initGui();
		// Clearing first means a second initGui call leaves one refresh button instead of adding
		// another.
		buttons.clear();
		// The slots are filled only when the refresh calls back, so they appear after that
		// callback runs, not during initGui itself.
		ClanManager.INSTANCE.refreshCurrentClan(() -> fillSlots(ClanManager.INSTANCE.getCurrentClan()));
		// Id 9 is the id actionPerformed reacts to; the price on the label is text only, and a
		// lack of funds comes back as reply code 3.
		ButtonWidget updateBtn = new ButtonWidget(9, Layout.scaleX(1357F), Layout.scaleY(931F), Layout.scale(401F), Layout.scale(52F),
				"Обновить за 150 а.п", ColorPalette.PRIMARY, ColorPalette.PANEL, ColorPalette.OUTLINE, Layout.scale(10F), 1F, "BenderBold", 1F);
		buttons.add(updateBtn);
		// Popups that were open before this call are kept and get init called again.
		if (dialog != null)
			dialog.init();
		if (confirmDialog != null)
			confirmDialog.init();
	}

	/**
	 * Precondition: clan is non-null and its inventory holds at least 2 personal, 2 capture and 4
	 * common slots, or the array indexing throws. Buttons form a grid of four columns 395 units
	 * apart (x 178, 573, 968, 1363) and two rows (y 107, 518). Ids 0 and 1 must stay the personal
	 * slots, since LootSlotButton marks only those ids as personal.
	 */
	public void fillSlots(Soldier clan) {
		// Replacing the old buttons renews their snapshot of price, stock and restock time.
		slots.clear();
		LootSlotButton lbc = new LootSlotButton(0, Layout.scaleX(178F), Layout.scaleY(107F), "Личный слот 1",
				clan.getInventory().getPersonalSlots()[0]);
		slots.add(lbc);
		lbc = new LootSlotButton(1, Layout.scaleX(178F), Layout.scaleY(518F), "Личный слот 2",
				clan.getInventory().getPersonalSlots()[1]);
		slots.add(lbc);
		lbc = new LootSlotButton(2, Layout.scaleX(573F), Layout.scaleY(107F), "Cлот захватов 1",
				clan.getInventory().getCaptureSlots()[0]);
		slots.add(lbc);
		lbc = new LootSlotButton(3, Layout.scaleX(573F), Layout.scaleY(518F), "Cлот захватов 2",
				clan.getInventory().getCaptureSlots()[1]);
		slots.add(lbc);
		lbc = new LootSlotButton(4, Layout.scaleX(968F), Layout.scaleY(107F), "Обычный слот 1",
				clan.getInventory().getCommonSlots()[0]);
		slots.add(lbc);
		lbc = new LootSlotButton(5, Layout.scaleX(968F), Layout.scaleY(518F), "Обычный слот 2",
				clan.getInventory().getCommonSlots()[1]);
		slots.add(lbc);
		lbc = new LootSlotButton(6, Layout.scaleX(1363F), Layout.scaleY(107F), "Обычный слот 3",
				clan.getInventory().getCommonSlots()[2]);
		slots.add(lbc);
		lbc = new LootSlotButton(7, Layout.scaleX(1363F), Layout.scaleY(518F), "Обычный слот 4",
				clan.getInventory().getCommonSlots()[3]);
		slots.add(lbc);
	}

	@Override
	public void actionPerformed(ClickEvent s) {
		// Reply codes: 1 refreshes the clan and rebuilds the slots, 2 means no refreshes are left,
		// 3 means not enough army cartridges. Any other code does nothing.
		if (s.id == 9) {
			GameClient.network.getConnection().send(new IntReplyMessage()).onResponse(result -> {
				if (result == 1) {
					ClanManager.INSTANCE.refreshCurrentClan(() -> fillSlots(ClanManager.INSTANCE.getCurrentClan()));
				} else if (result == 2) {
					onClose(new PopupDialog(this, "Упс",
							"У вас закончились доступные обновления ассортимента. Не расстраивайтесь, это временно",
							"Ок", 0.0F, 0.0F, ColorPalette.ERROR));
				} else if (result == 3) {
					onClose(new PopupDialog(this, "Упс",
							"У вас недостаточно армейских патрон для обновления ассортимента", "Ок",
							0.0F, 0.0F, ColorPalette.ERROR));
				}
			});
		}
	}

	@Override
	public void secondaryAction(ClickEvent s) {
	}

	@Override
	public void mouseClicked(int x, int y, int event) {
		// The confirm popup wins over the info dialog, matching the drawing order, and neither
		// lets the click reach the tabs or slots beneath.
		if (confirmDialog != null) {
			confirmDialog.mouseClicked(x, y, event);
			return;
		}
		if (dialog != null) {
			dialog.mouseClicked(x, y, event);
			return;
		}
		super.mouseClicked(x, y, event);
		// Locked (sold) slots ignore clicks.
		for (LootSlotButton lbc : slots) {
			if (lbc.mousePressed(minecraft, x, y) && !lbc.isLocked()) {
				lbc.onPressed();
				// Local check before asking: with 500 points and a price of 300 the confirm popup
				// opens; with 200 points the error dialog opens instead.
				if (ClanManager.INSTANCE.getCurrentClan().getTotalPoints() >= lbc
						.getPrice()) {
					// Stored before the popup so that onOpen later sends this slot's id.
					this.selectedSlotId = lbc.id;
					setOwner(new ConfirmPopup(this, "ПОДТВЕРДИТЕ ДЕЙСТВИЕ",
							"При подтверждении со счета будет списано " + ChatColor.GOLD + lbc.getPrice() + " оп."
									+ ChatColor.WHITE + "\nПосле чего " + ChatColor.GOLD + lbc.getItem().getDisplayName() + ChatColor.WHITE + " будет добавлен в ваш инвентарь",
							"Подтвердить", "Отменить", 0.0F, 0.0F, ColorPalette.PRIMARY));
				} else {
					onClose(new PopupDialog(this, "Ошибка",
							"У вас недостаточно очков пользы для покупки этого предмета", "Ок", 0.0F, 0.0F, ColorPalette.ERROR));
					// onClose(PopupDialog) has just stored the new popup in dialog, so this calls
					// init on that popup.
					dialog.init();
				}
			}
		}
	}

	@Override
	public void keyTyped(char typedChar, int keyCode) {
		// F leaves the screen and returns focus to the game; Escape or the inventory key close it
		// through the player. Other keys are not passed on.
		if (keyCode == Keyboard.KEY_F) {
			this.minecraft.displayGuiScreen((PlayerContext) null);
			this.minecraft.setIngameFocus();
		}

		if (keyCode == Keyboard.KEY_ESCAPE || keyCode == this.minecraft.gameSettings.keyBindInventory.getKeyCode()) {
			this.minecraft.player.closeScreen();
		}
	}

	@Override
	public void drawScreen(int xo, int yo, float pt) {
		Renderer.beginFrame();
		super.drawScreen(xo, yo, pt);
		drawBackground();
		GL11.glPushMatrix();
		// Blend on and alpha test off let the transparent parts of the background texture show.
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glDisable(GL11.GL_ALPHA_TEST);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

		Renderer.drawTexture(minecraft.textureCache.getTextureId("./resources/assets/metro/textures/gui/fractions/baseLoot/baseLootBg.png"),
				Layout.scaleX(145F), Layout.scaleY(73F), Layout.scale(1631F), Layout.scale(933F));
		GL11.glPopMatrix();

		Soldier clan = ClanManager.INSTANCE.getCurrentClan();
		// The clan can still be null before the first refresh; the points and the refresh counter
		// are then skipped.
		if (clan != null) {
			Renderer.drawTexture(minecraft.textureCache.getTextureId("./resources/assets/metro/textures/gui/fractions/baseLoot/moneyIcon.png"),
					Layout.scaleX(297F), Layout.scaleY(939F), Layout.scale(35F),
					Layout.scale(35F));
			Renderer.drawString("Bender", clan.getTotalPoints() + " о.п",
					Layout.scaleX(338F), Layout.scaleY(955F), 1.0F, 0xFFFFFF);
			// Refreshes left are rankPointCost minus skill: with 5 and 2 the text shows 3.
			Renderer.drawString("Bender",
					"Доступно обновлений ассортимента: " + (clan.getRankPointCost() - clan.getSkill()),
					Layout.scaleX(780F), Layout.scaleY(955F), 1F, 0xFFFFFF);
		}

		drawTabs(xo, yo, pt);
		drawControls(xo, yo, pt);
		for (LootSlotButton lbc : slots) {
			lbc.drawButton(xo, yo);
		}
		// Each open popup gets a 75% shadow over the panel; the confirm popup is drawn last so it
		// ends up on top.
		if (dialog != null) {
			Renderer.drawRect(Layout.scaleX(149F), Layout.scaleY(77F), Layout.scale(1624F),
					Layout.scale(926F), ColorPalette.SHADOW, 0.75F);
			dialog.draw(xo, yo, pt);
		}
		if (confirmDialog != null) {
			Renderer.drawRect(Layout.scaleX(149F), Layout.scaleY(77F), Layout.scale(1624F),
					Layout.scale(926F), ColorPalette.SHADOW, 0.75F);
			confirmDialog.draw(xo, yo, pt);
		}
		Renderer.endFrame();
	}

	@Override
	public void onOpen() {
		// Sends the id chosen in mouseClicked. Reply 1 rebuilds the slots from a fresh clan, reply
		// 2 shows the not-enough-points dialog, and other codes do nothing.
		GameClient.network.getConnection().send(new PointIdPacket(this.selectedSlotId)).onResponse(
				result -> {
                    if(result == 1)
                        ClanManager.INSTANCE.refreshCurrentClan(() -> fillSlots(ClanManager.INSTANCE.getCurrentClan()));
                    if(result == 2)
                        onClose(new PopupDialog(this, "Упс",
                                "У вас недостаточно очков пользы для покупки предмета",
                                "Ок", 0.0F, 0.0F, ColorPalette.ERROR));
                });
        // This runs right after sending, not in the reply, so the confirm popup closes while the
        // reply is still pending.
        confirmDialog = null;
	}

	@Override
	public void onClose() {
		confirmDialog = null;
	}

	@Override
	public float getScale() {
		return HudScale.factor;
	}

	@Override
	public void setOwner(ConfirmPopup owner) {
		confirmDialog = owner;
	}

	@Override
	public void onClose(PopupDialog dialog) {
		this.dialog = dialog;
	}

	/** The message's button was pressed: the message goes. */
	@Override
	public void onOpen(ClickEvent event) {
		dialog = null;
	}
}
