package unnamed;

/** A button's data: its label and, if it has one, its texture; a button without a size has a negative one. */
public class ButtonData extends ImageData {
    private final String label;
    private boolean enabled = true;

    public ButtonData(int id, String label, int posX, int posY, int width, int height, String texture, int textureX, int textureY) {
        super(id, texture, posX, posY, width, height, textureX, textureY);
        this.label = label;
    }

    public boolean hasTexture() {
        return texture != null && !texture.isEmpty();
    }

    public String getLabel() {
        return label;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
