package unnamed;

/** A text field's data: its place, size and text. */
public class TextFieldData extends ComponentData {
    private String text;

    public TextFieldData(int id, int posX, int posY, int width, int height) {
        super(id, posX, posY, width, height);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
