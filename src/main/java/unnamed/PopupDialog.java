package unnamed;

/**
 * A message shown over a screen, in the middle of it moved by its offset: a title, a text and one button, which hands
 * the button to its listener's onOpen (the listener drops the dialog). It lays itself out when made, and again on init.
 */
public class PopupDialog {
    private final ScreenListener listener;
    private final String title, text, buttonText;
    private final float offsetX, offsetY;
    private final int color;
    float x, y, width, height;
    ButtonWidget button;

    public PopupDialog(ScreenListener listener, String title, String text, String buttonText, float offsetX, float offsetY, int color) {
        this.listener = listener;
        this.title = title;
        this.text = text;
        this.buttonText = buttonText;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.color = color;
        init();
    }

    public void init() {
        width = HudScale.scale(500);
        height = HudScale.scale(250);
        x = (Minecraft.getInstance().displayWidth - width) / 2.0F + offsetX;
        y = (Minecraft.getInstance().displayHeight - height) / 2.0F + offsetY;
        button = new ButtonWidget(0, x + HudScale.scale(10), y + height - HudScale.scale(50), width - HudScale.scale(20), HudScale.scale(40), buttonText, color, ColorPalette.SECTION_BACKGROUND, color, HudScale.scale(10));
    }

    public void draw(int mouseX, int mouseY, float partialTicks) {
        DrawUtil.drawRect(x, y, width, height, ColorPalette.PANEL_BACKGROUND, color, 1.0F);
        DrawUtil.drawText("BenderBold", title, x + HudScale.scale(20), y + HudScale.scale(35), HudScale.scale(24), color, ColorPalette.TEXT_OUTLINE, 1);
        DrawUtil.drawText("Bender", text, x + HudScale.scale(20), y + HudScale.scale(60), width - HudScale.scale(40), HudScale.scale(18), ColorPalette.HIGHLIGHT, ColorPalette.TEXT_OUTLINE, 1);
        button.drawButton(Minecraft.getInstance(), mouseX, mouseY);
    }

    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        if (mouseButton == 0 && button.mousePressed(Minecraft.getInstance(), mouseX, mouseY)) {
            listener.onOpen(button);
        }
    }
}
