// Stand-in for the game's option slider (host: Minecraft): pressed or dragged, it sets its option from the mouse's
// place along it.
package unnamed;

public class GuiSlider extends ClickEvent {
    private final GameSettings.GameOption option;
    public float sliderValue;
    public boolean dragging;

    public GuiSlider(int id, int x, int y, GameSettings.GameOption option) {
        super(id, x, y, 150, 20, "");
        this.option = option;
        GameSettings settings = Minecraft.getInstance().gameSettings;
        this.sliderValue = option.normalize(settings.getOptionValue(option));
        this.displayString = settings.getOptionText(option);
    }

    @Override
    public boolean mousePressed(Minecraft minecraft, int mouseX, int mouseY) {
        if (!super.mousePressed(minecraft, mouseX, mouseY)) {
            return false;
        }
        dragging = true;
        mouseDragged(minecraft, mouseX, mouseY);
        return true;
    }

    /**
     * This stub only updates the value and text here; Minecraft's slider also draws its knob in
     * mouseDragged, and this stub draws nothing.
     */
    @Override
    public void mouseDragged(Minecraft minecraft, int mouseX, int mouseY) {
        if (dragging) {
            sliderValue = Math.max(0.0F, Math.min(1.0F, (mouseX - (xPosition + 4)) / (float) (width - 8)));
            minecraft.gameSettings.setOptionValue(option, option.denormalize(sliderValue));
            displayString = minecraft.gameSettings.getOptionText(option);
        }
    }

    @Override
    public void mouseReleased(int mouseX, int mouseY) {
        dragging = false;
    }
}
