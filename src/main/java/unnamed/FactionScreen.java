/*
 * Shows one faction's card, the emblems of its rival and enemies, and its description, with a back
 * button and, under some conditions, a join button. Clicking join only stores a ConfirmPopup;
 * onOpen() is what sends a ClanLevelPacket, and its reply code is turned into a PopupDialog stored
 * through onClose(PopupDialog). The two popup fields are shared state between drawing, input and
 * these callbacks: while either is set it takes every mouse click, and both are drawn after the
 * screen's own controls.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class FactionScreen extends TabbedScreen implements Lifecycle, ScreenListener
{
	public ClanScreen screenManager;
	/**
	 * Screen reopened when button 0 is clicked.
	 */
	public PlayerContext parentScreen;
	private final MetroFaction faction;

	/**
	 * Result popup built from the server reply, set by onClose(PopupDialog) and cleared by
	 * onOpen(ClickEvent).
	 */
	private PopupDialog okPopup;
	/**
	 * Confirmation popup set by setOwner on a join click, cleared by onOpen() once the request is
	 * sent and by onClose().
	 */
	private ConfirmPopup confirmPopup;
	/**
	 * When false and the faction is not neutral, initGui adds the join button.
	 */
	private boolean member;

	public FactionScreen(ClanScreen screenManager, PlayerContext parentScreen, MetroFaction faction)
	{
		this.screenManager = screenManager;
		this.faction = faction;
		this.parentScreen = parentScreen;
		// Having any current clan counts as membership here.
		member = ClanManager.INSTANCE.getCurrentClan() != null;
	}

	public FactionScreen(ClanScreen screenManager, PlayerContext parentScreen, MetroFaction faction, boolean member)
	{
		this(screenManager, parentScreen, faction);
		// Replaces the clan-based value the delegated constructor just computed.
		this.member = member;
	}

	@Override
	public void initGui()
	{
		super.initGui();

		buttons.clear();
		ButtonWidget back = new ButtonWidget(0, HudScale.scaleX(573), HudScale.scaleY(887), HudScale.scale(1175), HudScale.scale(51), "Назад",
				ColorPalette.BORDER, ColorPalette.PANEL_DARK, ColorPalette.BUTTON_PRESSED, HudScale.scale(10));
		buttons.add(back);

		// The join button is added only for a non-member viewing a non-neutral faction; otherwise
		// only button 0 exists.
		if (!this.member && !this.faction.isNeutral())
		{
			ButtonWidget join = new ButtonWidget(1, HudScale.scaleX(184), HudScale.scaleY(886),
					HudScale.scale(368), HudScale.scale(41), "Вступить", ColorPalette.ACCENT,
					ColorPalette.PANEL_DARK, ColorPalette.ACCENT, HudScale.scale(10));
			buttons.add(join);
		}
		// Popups still open are initialised again along with the screen, so they keep a valid
		// layout.
		if (this.okPopup != null)
			this.okPopup.init();
		if (this.confirmPopup != null)
			this.confirmPopup.init();
	}

	@Override
	public void drawScreen(int mouseX, int mouseY, float partialTicks)
	{
		DrawUtil.begin();
		super.drawScreen(mouseX, mouseY, partialTicks);

		DrawUtil.drawTexture(textures.getTexture("./resources/assets/metro/textures/gui/fractions/cardBG.png"), HudScale.scaleX(158), HudScale.scaleY(174),
				HudScale.scale(1604), HudScale.scale(778));
		DrawUtil.drawTexture(textures.getTexture("./resources/assets/metro/textures/gui/fractions/clanDescriptionWindows.png"), HudScale.scaleX(572),
				HudScale.scaleY(188), HudScale.scale(1175), HudScale.scale(689));
		// Neutral factions get the closed card texture, and the block below draws a banner and red
		// label on top of it.
		DrawUtil.drawTexture(!this.faction.isNeutral() ? textures.getTexture(TexturePaths.fractionCard(faction)) : textures.getTexture(TexturePaths.fractionCardClose(faction)), HudScale.scaleX(173), HudScale.scaleY(188),
				HudScale.scale(390), HudScale.scale(750));

		if (this.faction.isNeutral())
		{
			DrawUtil.drawTexture(textures.getTexture("./resources/assets/metro/textures/gui/fractions/closedBG.png"), HudScale.scaleX(173) + HudScale.scale(71), HudScale.scaleY(188) + HudScale.scale(30), HudScale.scale(248), HudScale.scale(24));
			DrawUtil.drawText("BenderBold", "НАБОР ЗАКРЫТ", HudScale.scaleX(173) + HudScale.scale(125), HudScale.scaleY(188) + HudScale.scale(42), 18, 0xC04040);
		}

		drawFactionInfo();
		drawStations();

		super.drawControls(mouseX, mouseY, partialTicks);

		// Resets the GL color to opaque white so the popups are not tinted by whatever color the
		// controls left set.
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

		// Popups are drawn last so they cover the rest of the screen.
		if (this.okPopup != null)
			this.okPopup.draw(mouseX, mouseY, partialTicks);
		if (this.confirmPopup != null)
			this.confirmPopup.draw(mouseX, mouseY, partialTicks);
		DrawUtil.end();
	}

	protected void drawFactionInfo()
	{
		DrawUtil.drawText("BenderBold", this.faction.getUpperName(), HudScale.scaleX(173) + HudScale.scale(45), HudScale.scaleY(565), 300, 72, 0xFFFFFF, TextAlign.Alignment.CENTERED);
		DrawUtil.drawText("BenderBold", "Недоступен проход на станции", HudScale.scaleX(750), HudScale.scaleY(207), 18, 0xFFFFFF, TextAlign.Alignment.CENTERED);
		DrawUtil.drawText("BenderBold", "Доступен проход на станции", HudScale.scaleX(752), HudScale.scaleY(456), 18, 0xFFFFFF, TextAlign.Alignment.CENTERED);
		DrawUtil.drawText("BenderBold", "Описание фракции", HudScale.scaleX(1350), HudScale.scaleY(207), 18, 0xFFFFFF, TextAlign.Alignment.CENTERED);
		// The description, three line breaks, then the faction's stations from the registry,
		// wrapped at width 800.
		DrawUtil.drawWrappedText("Bender", MetroFaction.getDescription(this.faction) + "\n\n\nСтанции фракции: \n" + MetroStationRegistry.instance.getStations(this.faction), HudScale.scaleX(938), HudScale.scaleY(248), 800, 24, 0xFFFFFF);
	}

	public void drawStations()
	{
		// The rival card sits at the top; enemy cards are stacked below it.
		drawStationCard(HudScale.scaleX(577), HudScale.scaleY(232), MetroFaction.getRival(this.faction));
		int index = 0;
		for (MetroFaction enemy : MetroFaction.getEnemies(this.faction))
			drawStationCard(HudScale.scaleX(577), HudScale.scaleY(481 + 201 * index++), enemy);
	}

	protected void drawStationCard(float x, float y, MetroFaction fraction)
	{
		DrawUtil.drawTexture(textures.getTexture(TexturePaths.fractionEmblem(fraction)), x, y, HudScale.scale(340), HudScale.scale(190));
		// The name is shifted right by scale(170) minus scale(80) and down by scale(95) from the
		// card's corner.
		DrawUtil.drawText("BenderBold", fraction.getUpperName(), x - HudScale.scale(80) + HudScale.scale(170), y + HudScale.scale(95), 160, 32, 0xFFFFFF, TextAlign.Alignment.CENTERED);
	}

	@Override
	public void onClick(ClickEvent event)
	{
		if (event.id == 0)
			this.screenManager.openScreen(this.parentScreen);
		if (event.id == 1)
		{
			// Nothing is sent to the server here; the request goes out only from onOpen().
			setOwner(new ConfirmPopup(this,
					"Внимание!", "Подтвердите, что вы хотите начать выполнение задания на вступление во фракцию", I18n.translate("popup.apply"), I18n.translate("popup.cancel"), 0, 0, ColorPalette.ACCENT));
		}
	}

	@Override
	public void mouseClicked(int mouseX, int mouseY, int mouseButton)
	{
		// Clicks go to the confirmation popup first, then the result popup, and reach the screen
		// only when neither is set.
		if (this.confirmPopup != null)
			this.confirmPopup.mouseClicked(mouseX, mouseY, mouseButton);
		else if (this.okPopup != null)
			this.okPopup.mouseClicked(mouseX, mouseY, mouseButton);
		else
			super.mouseClicked(mouseX, mouseY, mouseButton);
	}

	@Override
	public void onOpen(ClickEvent event) {
		this.okPopup = null;
	}

	@Override
	public void onClose(PopupDialog popup)
	{
		this.okPopup = popup;
	}

	@Override
	public void onOpen()
	{
		// Reply codes: 1 - recruitment task given, 2 - a task is already active, 3 - internal error
		GameClient.network.getConnection().send(new ClanLevelPacket(this.faction)).onResponse(level -> {
			if (level == 3)
				onClose(new PopupDialog(this, "Упс", "Внутреняя ошибка", I18n.translate("popup.ok"), 0, 0, ColorPalette.ERROR));
			else if (level == 2)
				onClose(new PopupDialog(this, "Упс", "Вы не можете начать вступление во фракцию уже имея задание на вступление", I18n.translate("popup.ok"), 0, 0, ColorPalette.ERROR));
			else if (level == 1) {
				ClanManager.INSTANCE.clearCurrentClan();
				onClose(new PopupDialog(
						this,
						"Успешно!",
						"Вы получили задание на поиск рекрутёра фракции, "
								+ "перейдите в вкладку \"Задания\" для информации о дальнейших действиях",
						I18n.translate("popup.ok"), 0, 0, ColorPalette.CONFIRM));
			}
				else
					onClose(new PopupDialog(
							this,
							"Произошла ошибка!",
							"Произошла ошибка при попытке вступления во фракцию", I18n.translate("popup.ok"), 0, 0, ColorPalette.ERROR));
		});
		// Cleared right after sending, without waiting for the reply callback that later sets
		// okPopup.
		this.confirmPopup = null;
	}

	@Override
	public void onClose() {
		this.confirmPopup = null;
	}

	@Override
	public float getScale() {
		return HudScale.factor;
	}

	@Override
	public void setOwner(ConfirmPopup popup) {
		this.confirmPopup = popup;
	}
}
