/*
 * Lays out four faction buttons over a dark panel and, when one is clicked, opens a FactionScreen
 * for that faction, passing this screen along as its parent.
 */
package unnamed;

public class FactionListScreen extends TabbedScreen
{
	public ClanScreen screenManager;

	public FactionListScreen(ClanScreen screenManager)
	{
		this.screenManager = screenManager;
	}

	@Override
	public void initGui()
	{
		super.initGui();
		// The list is cleared first so that running initGui again does not stack a second set of
		// buttons.
		buttons.clear();
		// The buttons sit 395 scaled units apart (173, 568, 963, 1358), all at the same top edge.
		FractionButton polis = new FractionButton(0, HudScale.scaleX(173), HudScale.scaleY(188), MetroFaction.POLIS);
		buttons.add(polis);

		FractionButton bandits = new FractionButton(1, HudScale.scaleX(568), HudScale.scaleY(188), MetroFaction.BANDITS);
		buttons.add(bandits);

		FractionButton redLine = new FractionButton(2, HudScale.scaleX(963), HudScale.scaleY(188), MetroFaction.RED_LINE);
		buttons.add(redLine);

		FractionButton reich = new FractionButton(3, HudScale.scaleX(1358), HudScale.scaleY(188), MetroFaction.REICH);
		buttons.add(reich);
	}

	@Override
	public void onClick(ClickEvent event)
	{
		// Ids 0 to 3 are the four buttons built in initGui, so any other click source is ignored.
		if (event instanceof FractionButton button && (button.id >= 0 && button.id < 4))
			this.screenManager.openScreen(new FactionScreen(this.screenManager, this, button.getFraction()));
	}

	@Override
	public void drawScreen(int mouseX, int mouseY, float partialTicks)
	{
		DrawUtil.begin();
		super.drawScreen(mouseX, mouseY, partialTicks);

		DrawUtil.fillRect(HudScale.scaleX(158), HudScale.scaleY(174), HudScale.scale(1604), HudScale.scale(778), ColorPalette.PANEL_DARK);
		drawControls(mouseX, mouseY, partialTicks);

		DrawUtil.end();
	}
}
