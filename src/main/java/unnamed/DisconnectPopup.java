package unnamed;

/** A confirmation whose confirm button takes clicks only once the given seconds (of client ticks) have passed since it opened. */
public class DisconnectPopup extends ConfirmPopup {
    private final int readyTick;

    public DisconnectPopup(Lifecycle content, String title, String text, String confirmText, String cancelText, float offsetX, float offsetY, int color, long seconds) {
        super(content, title, text, confirmText, cancelText, offsetX, offsetY, color);
        readyTick = Minecraft.getInstance().ticks + (int) seconds * 20;
    }

    @Override
    public void draw(int mouseX, int mouseY, float partialTicks) {
        confirmButton.setDisabled(Minecraft.getInstance().ticks < readyTick);
        super.draw(mouseX, mouseY, partialTicks);
    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        confirmButton.setDisabled(Minecraft.getInstance().ticks < readyTick);
        super.mouseClicked(mouseX, mouseY, mouseButton);
    }
}
