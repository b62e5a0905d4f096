package unnamed;

/** A faction's card in the list of factions: its card, lit while the mouse is over it; a click opens the faction. */
public class FractionButton extends ButtonWidget {
    private final MetroFaction fraction;

    public FractionButton(int id, float x, float y, MetroFaction fraction) {
        super(id, x, y, HudScale.scale(390), HudScale.scale(750), fraction.getUpperName(), ColorPalette.BORDER, ColorPalette.PANEL_DARK, ColorPalette.TEXT, 0);
        this.fraction = fraction;
    }

    public MetroFaction getFraction() {
        return fraction;
    }

    @Override
    public void drawButton(Minecraft minecraft, int mouseX, int mouseY) {
        String card = mousePressed(minecraft, mouseX, mouseY) ? TexturePaths.fractionCardHover(fraction) : TexturePaths.fractionCard(fraction);
        DrawUtil.drawTexture(minecraft.textureCache.getTextureId(card), posX, posY, width, height);
        DrawUtil.drawText("BenderBold", displayString, posX + width / 2.0F, posY + HudScale.scale(377), HudScale.scale(36), ColorPalette.TEXT, TextAlign.Alignment.CENTERED);
    }
}
