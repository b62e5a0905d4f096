/*
 * Draws one row of a list of bases as a button. The bar changes colour while mousePressed reports
 * the cursor over it. Three centred texts show the name, owner and description, and an icon
 * texture sits at the right end.
 */
package unnamed;

/** A row of the faction's list of bases: the base's name, its owner, the time its capture starts, and the owner's icon. */
public class FractionMapButton extends ButtonWidget {
    /**
     * A texture id handed straight to DrawUtil.drawTexture, not a path.
     */
    private final int icon;
    private final String description;
    private final MetroFaction owner;

    public FractionMapButton(int id, float x, float y, int icon, String name, String description, MetroFaction owner) {
        // The 808 by 52 size is scaled like the offsets in drawButton, which put the text centres
        // at 124, 376 and 629 and the 48-square icon at 758 across the row.
        super(id, x, y, HudScale.scale(808), HudScale.scale(52), name, ColorPalette.BORDER, ColorPalette.FILL, ColorPalette.TEXT, 0);
        this.icon = icon;
        this.description = description;
        this.owner = owner;
    }

    @Override
    public void drawButton(Minecraft minecraft, int mouseX, int mouseY) {
        DrawUtil.fillRect(posX, posY, width, height, mousePressed(minecraft, mouseX, mouseY) ? ColorPalette.HEADER : ColorPalette.FILL);
        // The row's vertical centre, where all three texts are drawn: 26 scaled units below the
        // top of a 52-unit row.
        float middle = posY + height / 2.0F;
        DrawUtil.drawText("Bender", displayString, posX + HudScale.scale(124), middle, 18, ColorPalette.TEXT, TextAlign.Alignment.CENTERED);
        DrawUtil.drawText("Bender", owner.getName(), posX + HudScale.scale(376), middle, 18, ColorPalette.TEXT, TextAlign.Alignment.CENTERED);
        DrawUtil.drawText("Bender", description, posX + HudScale.scale(629), middle, 18, ColorPalette.TEXT, TextAlign.Alignment.CENTERED);
        DrawUtil.drawTexture(icon, posX + HudScale.scale(758), posY + HudScale.scale(2), HudScale.scale(48), HudScale.scale(48));
    }
}
