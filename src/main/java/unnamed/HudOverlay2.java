package unnamed;

/** The HUD's aim marks: the hit marker after a hit and the gun's crosshair, which opens with recoil and closes again. */
public class HudOverlay2 {
    /** How far the crosshair is open, 1 at rest. */
    public static float crosshairScale = 1.0F;

    public static void renderHitMarker() {
        float size = HudScale.scale(32.0F);
        Renderer.drawTextureCentered(HudOverlay.textures.getTexture("./resources/assets/metro/textures/gui/hud/hitmarker.png"), HudScale.centerX, HudScale.centerY, size, size);
    }

    /** A gun with an optical sight, whose view stands for the crosshair. */
    public static boolean isSniper(ItemStack2 stack) {
        return ((ModelLoader2) stack.getItem()).getActionState(stack) >= 2.0F;
    }

    /** The four strokes round the middle of the screen, as far from it as the crosshair is open. */
    public static void renderCrosshair(ModelLoader2 gun) {
        applyCrosshairScale();
        if (CrosshairState.hidden) {
            return;
        }
        float gap = HudScale.scale(6.0F) * crosshairScale;
        float length = HudScale.scale(8.0F);
        float width = Math.max(1.0F, HudScale.scale(2.0F));
        DrawUtil.drawRect(HudScale.centerX - gap - length, HudScale.centerY - width / 2, length, width, ColorPalette.textColor, 0.9F);
        DrawUtil.drawRect(HudScale.centerX + gap, HudScale.centerY - width / 2, length, width, ColorPalette.textColor, 0.9F);
        DrawUtil.drawRect(HudScale.centerX - width / 2, HudScale.centerY - gap - length, width, length, ColorPalette.textColor, 0.9F);
        DrawUtil.drawRect(HudScale.centerX - width / 2, HudScale.centerY + gap, width, length, ColorPalette.textColor, 0.9F);
    }

    /** The crosshair closes back toward rest. */
    public static void applyCrosshairScale() {
        crosshairScale = Timer.moveTowards(crosshairScale, 1.0F, -0.25F, -0.1F);
    }
}
