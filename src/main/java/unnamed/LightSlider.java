package unnamed;

/** A slider of a value from 0 to 1 that follows where it is pressed; letting it go has the open screen save its values. */
public class LightSlider extends ClickEvent {
    public float value;
    private final String prefix;

    public LightSlider(int id, int x, int y, String prefix, float value) {
        super(id, x, y, 150, 20, prefix + value);
        this.prefix = prefix;
        this.value = value;
    }

    @Override
    public boolean mousePressed(Minecraft minecraft, int mouseX, int mouseY) {
        if (!super.mousePressed(minecraft, mouseX, mouseY)) {
            return false;
        }
        value = Math.min(1.0F, Math.max(0.0F, (mouseX - (xPosition + 4)) / (float) (width - 8)));
        displayString = prefix + value;
        return true;
    }

    @Override
    public void mouseReleased(int mouseX, int mouseY) {
        Minecraft.getInstance().currentScreen.saveValues();
    }
}
