// Stand-in for the game's textured GUI button (host: Minecraft): keeps its place, label, textures and highlight state;
// a press inside it while enabled is a click. Draws nothing.
package unnamed;

public class Button extends ClickEvent {
    public float x;

    public float y;

    public float w;

    public float h;

    /** The width the label's font size is given for. */
    public int nominalWidth = 200;

    public String label;

    public boolean highlighted;

    public String texturePath;

    public String hoverTexturePath;

    /** The label's colour; 0 for the default. */
    public int customColor;

    public float pulseAlpha;

    public float fadeTimer;

    public Minecraft game = Minecraft.getInstance();

    public Button(int id, float x, float y, float w, float h, String label) {
        this.id = id;
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
        this.label = label;
    }

    public void setTexture(String texturePath) {
        this.texturePath = texturePath;
    }

    public void setHoverTexture(String hoverTexturePath) {
        this.hoverTexturePath = hoverTexturePath;
    }

    public boolean isHovered(int mouseX, int mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + w && mouseY < y + h;
    }

    @Override
    public boolean mousePressed(Minecraft mc, int mouseX, int mouseY) {
        return enabled && isHovered(mouseX, mouseY);
    }

    public void onHighlight(int mouseX, int mouseY) {
    }

    public void drawLabel(Minecraft game, int mouseX, int mouseY) {
    }
}
