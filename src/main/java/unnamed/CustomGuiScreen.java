package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen built of GUI elements (buttons, images, lines, text fields, lists), laid out from the GUI origin
 * (guiLeft, guiTop), which centres its xSize by ySize area. Each frame its elements are drawn, and the hover text of the
 * element under the mouse is kept; clicks go to the elements that take them, typed keys to those that receive them.
 */
public class CustomGuiScreen extends PlayerContext {
    public static int guiLeft;
    public static int guiTop;
    public int xSize = 176;
    public int ySize = 166;
    public String[] hoverText;
    public final List<GuiElement> components = new ArrayList<>();

    @Override
    public void init() {
        guiLeft = (width - xSize) / 2;
        guiTop = (height - ySize) / 2;
    }

    @Override
    public void render(int mouseX, int mouseY, float partialTicks) {
        hoverText = null;
        for (GuiElement component : components) {
            component.render(minecraft, mouseX, mouseY, 0, partialTicks);
        }
        super.render(mouseX, mouseY, partialTicks);
    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        for (GuiElement component : new ArrayList<>(components)) {
            if (component instanceof Clickable clickable) {
                clickable.onClick(this, mouseX, mouseY, mouseButton);
            }
        }
        super.mouseClicked(mouseX, mouseY, mouseButton);
    }

    @Override
    public void keyTyped(char character, int key) {
        for (GuiElement component : components) {
            if (component instanceof KeyReceiver receiver) {
                receiver.keyTyped(character, key);
            }
        }
        super.keyTyped(character, key);
    }

    /** A button element was clicked: it goes to the screen's button hook. */
    public void buttonClicked(ImageButton button) {
        actionPerformed(button);
    }

    /** A focused text field lost its focus to a click elsewhere. */
    public void textFieldUnfocused(TextField field) {
    }
}
