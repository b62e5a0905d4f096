/*
 * Builds, draws and handles clicks for a popup box whose two buttons call onOpen or onClose on the
 * given Lifecycle. init computes every position from the display size and HudScale and rebuilds
 * both buttons. draw and mouseClicked only use those cached values, so init must run again
 * whenever the display size or the scale changes.
 */
package unnamed;

/**
 * A confirmation popup in the middle of the screen, moved by its offset: a title, a text and two buttons. Confirming
 * opens its content (onOpen), cancelling closes it (onClose); the content drops the popup. It lays itself out when
 * made, and again on init.
 */
public class ConfirmPopup {
    private final Lifecycle content;
    private final String title, text, confirmText, cancelText;
    private final float offsetX, offsetY;
    private final int color;
    float x, y, width, height;
    ButtonWidget confirmButton, cancelButton;

    public ConfirmPopup(Lifecycle content, String title, String text, String confirmText, String cancelText, float offsetX, float offsetY, int color) {
        this.content = content;
        this.title = title;
        this.text = text;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.color = color;
        init();
    }

    public void init() {
        width = HudScale.scale(600);
        height = HudScale.scale(300);
        x = (Minecraft.getInstance().displayWidth - width) / 2.0F + offsetX;
        y = (Minecraft.getInstance().displayHeight - height) / 2.0F + offsetY;
        // The width minus three 10-unit margins is split between the two buttons. Unscaled, a
        // width of 600 gives buttons 285 wide, with confirm starting at x+10 and cancel at
        // x+20+285 = x+305, ending 10 short of the right edge.
        float buttonWidth = (width - HudScale.scale(30)) / 2.0F;
        // The buttons are 40 tall and start 50 above the bottom, which leaves a 10-unit margin
        // below them.
        float buttonY = y + height - HudScale.scale(50);
        confirmButton = new ButtonWidget(0, x + HudScale.scale(10), buttonY, buttonWidth, HudScale.scale(40), confirmText, color, ColorPalette.SECTION_BACKGROUND, color, HudScale.scale(10));
        cancelButton = new ButtonWidget(1, x + HudScale.scale(20) + buttonWidth, buttonY, buttonWidth, HudScale.scale(40), cancelText, ColorPalette.BORDER, ColorPalette.SECTION_BACKGROUND, ColorPalette.HIGHLIGHT, HudScale.scale(10));
    }

    public void draw(int mouseX, int mouseY, float partialTicks) {
        DrawUtil.drawRect(x, y, width, height, ColorPalette.PANEL_BACKGROUND, color, 1.0F);
        DrawUtil.drawText("BenderBold", title, x + HudScale.scale(20), y + HudScale.scale(35), HudScale.scale(24), color, ColorPalette.TEXT_OUTLINE, 1);
        DrawUtil.drawText("Bender", text, x + HudScale.scale(20), y + HudScale.scale(60), width - HudScale.scale(40), HudScale.scale(18), ColorPalette.HIGHLIGHT, ColorPalette.TEXT_OUTLINE, 1);
        confirmButton.drawButton(Minecraft.getInstance(), mouseX, mouseY);
        cancelButton.drawButton(Minecraft.getInstance(), mouseX, mouseY);
    }

    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        // Only the left mouse button (0) is handled.
        if (mouseButton != 0) {
            return;
        }
        // Confirm is tested first and cancel only in the else branch, so one click fires at most
        // one action.
        if (confirmButton.mousePressed(Minecraft.getInstance(), mouseX, mouseY)) {
            content.onOpen();
        } else if (cancelButton.mousePressed(Minecraft.getInstance(), mouseX, mouseY)) {
            content.onClose();
        }
    }
}
