// Stand-in for the game's GUI screen (host: Minecraft).
package unnamed;

import java.util.ArrayList;
import java.util.List;
import org.lwjglx.input.Keyboard;
import org.lwjglx.input.Mouse;

public class PlayerContext {
    public Minecraft minecraft;

    public FontRenderer font;

    public int width;

    public int height;

    public final List<ClickEvent> buttons = new ArrayList<>();

    private ClickEvent selectedButton;

    /** Opened at this size: the screen lays itself out. */
    public void setWorldAndResolution(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.font = minecraft.fontRenderer;
        this.width = width;
        this.height = height;
        buttons.clear();
        initGui();
    }

    public void initGui() {
    }

    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        for (ClickEvent button : buttons) {
            button.drawButton(minecraft, mouseX, mouseY);
        }
    }

    public void drawBackground() {
    }

    public void actionPerformed(ClickEvent button) {
    }

    public void saveValues() {
    }

    public void keyTyped(char character, int key) {
    }

    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        if (mouseButton != 0) {
            return;
        }
        for (ClickEvent button : new ArrayList<>(buttons)) {
            if (button.mousePressed(minecraft, mouseX, mouseY)) {
                selectedButton = button;
                actionPerformed(button);
            }
        }
    }

    public void mouseReleased(int mouseX, int mouseY, int state) {
        if (selectedButton != null && state == 0) {
            selectedButton.mouseReleased(mouseX, mouseY);
            selectedButton = null;
        }
    }

    /** Takes the queued mouse events, then the key events; a press of a key is typed. */
    public void handleInput() {
        while (Mouse.next()) {
            if (Mouse.getEventButtonState()) {
                mouseClicked(Mouse.getEventX(), Mouse.getEventY(), Mouse.getEventButton());
            } else {
                mouseReleased(Mouse.getEventX(), Mouse.getEventY(), Mouse.getEventButton());
            }
        }
        while (Keyboard.next()) {
            if (Keyboard.getEventKeyState()) {
                keyTyped(Keyboard.getEventCharacter(), Keyboard.getEventKey());
            }
        }
    }

}
