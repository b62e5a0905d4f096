/*
 * Map button for one waypoint, placed at its x and z with square bounds of the given size. render
 * draws rings and the waypoint's icon in layers. drawTooltip draws the name, a description that
 * depends on enabled, the cost and the distance from the player. Hover state is set from outside
 * through setHovered, and it counts as mouse-over only while the button is enabled.
 */
package unnamed;

public class StationWaypointButton extends ClickEvent {


	private final Waypoint waypoint;
	private final float size;
	private boolean hovered;
	private int colorIndex, iconIndex;

	public StationWaypointButton(int id, float size, Waypoint waypoint) {
		super(id, waypoint.getX(), waypoint.getZ(), size, size, "");
		this.waypoint = waypoint;
		this.size = size;
		// Both indices are computed once here from the waypoint.
		this.colorIndex = MapRenderer.factionColor(waypoint);
		this.iconIndex = MapRenderer.factionTextColor(waypoint);
	}

	@Override
	public void render(Minecraft mc, int mouseX, int mouseY) {
		// The current waypoint gets a larger circle, 5 units beyond size, drawn first so the later
		// layers sit on top of it.
		if(this.waypoint.isCurrent())
			DrawUtil.drawCircle(0, 0, this.size+5, ColorPalette.HOVER_OUTER, ColorPalette.HOVER_INNER, 1);
		DrawUtil.drawCircle(0, 0, this.size, ColorPalette.RING_BASE, this.colorIndex, 1);
		DrawUtil.drawRing(0, 0, this.size, iconIndex);
		if(this.hovered)
			DrawUtil.drawRing(0, 0, this.size, iconIndex);
		// The icon is a square of side 2*size centred on the origin, loaded by the waypoint's icon
		// name.
		DrawUtil.drawTexture(Minecraft.getInstance().getTextureManager().loadTexture("./resources/assets/metro/textures/gui/map/stationWaypoints/"+ this.waypoint.getIconName()+".png").intValue(), -this.size, -this.size, this.size*2, this.size*2);
		// Disabled buttons get an extra ring one unit outside the main ring.
		if(!enabled)
			DrawUtil.drawRing(0, 0, this.size+1, ColorPalette.RING_ALT);
	}

	public boolean drawTooltip(int mouseX, int mouseY, float tooltipWidth, float alpha) {
		// Places the tooltip 15 px right of the pointer.
		mouseX += 15;
		//Draw name & station description
		String name = I18n.translate(this.waypoint.getNameKey());
		String desc = enabled ? 
				"Нажмите ЛКМ чтобы воcпользоваться услугами проводника" : "Вы не можете попасть в эту точку, так как ваша фракция не может находиться на этой территории";
		float pureDescriptionHeight = MapText.measureHeight(name, tooltipWidth - HudScale.scale(20.0F), 20.0F)
				+ MapText.measureHeight(desc, tooltipWidth - HudScale.scale(20.0F), 16.0F);
		// Background height is the measured name and description text plus scaled margins of 7 and
		// 70.
		float totalDescriptionHeight = pureDescriptionHeight + HudScale.scale(7.0F) + HudScale.scale(70.0F);
		MapText.drawBackground(mouseX, mouseY, tooltipWidth, totalDescriptionHeight, this.colorIndex, ColorPalette.TOOLTIP_BACKGROUND);

		float y = 0;
		// Each draw call returns the height it used; these add up in y so the next row starts
		// below.
		y += MapText.drawTitle(mouseX, mouseY, tooltipWidth, name, this.colorIndex);
		y += MapText.drawText(mouseX, mouseY, y, tooltipWidth, desc, enabled ? this.colorIndex : ColorPalette.TEXT_ALT);
		//Draw cost & distance
		y += MapText.drawStat(mouseX, mouseY, tooltipWidth, y, this.waypoint.getCost(alpha)+" а.п.", 0xFFFFFF, "moneySmall");
		// The distance is truncated to a whole number before display.
		MapText.drawStat(mouseX, mouseY, tooltipWidth, y, (int)Minecraft.getInstance().player.getDistance(this.waypoint.getX(), this.waypoint.getY(), this.waypoint.getZ())+" м.", 0xFFFFFF, "distance");
		return true;
	}

	public Waypoint getWaypoint() {
		return this.waypoint;
	}

	public void setHovered(boolean hovered) {
		this.hovered = hovered;
	}


	@Override
	public boolean isMouseOver(Minecraft client, int mouseX, int mouseY) {
		// A hovered but disabled button reports no mouse-over.
		return enabled && this.hovered;
	}

	@Override
	public boolean isHovered() {
		return this.hovered;
	}

	public float getSize() {
		return this.size;
	}

}
