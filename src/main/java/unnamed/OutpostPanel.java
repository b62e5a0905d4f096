package unnamed;

/** The HUD's panel of the outpost whose region the player stands in (in a loaded world), under the squad list. */
public class OutpostPanel {
    public static void renderOutpostPanel() {
        Minecraft game = Minecraft.getInstance();
        OutpostState outpost = OutpostMod.instance == null || game.world == null ? null : OutpostMod.instance.getCurrentOutpost();
        if (outpost == null) {
            return;
        }
        float y = HudScale.scale(40.0F + HudOverlay.memberOffset);
        DrawUtil.drawRect(HudScale.scale(40.0F), y, HudScale.scale(250.0F), HudScale.scale(30.0F), ColorPalette.panelColor, 0.8F);
        DrawUtil.drawText("Bender", outpost.getType() + ": " + outpost.getStatus(), HudScale.scale(50.0F), y + HudScale.scale(15.0F), 16, ColorPalette.textColor);
        HudOverlay.memberOffset += 34.0F;
    }
}
