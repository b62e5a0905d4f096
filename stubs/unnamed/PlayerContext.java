// Stand-in for the game's GUI screen (host: Minecraft).
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.lwjglx.input.Keyboard;
import org.lwjglx.input.Mouse;

public class PlayerContext {
    public Minecraft minecraft = Minecraft.getInstance();

    public int width;

    public int height;

    public final List<ClickEvent> buttons = new ArrayList<>();

    /** The screen opens: it takes the display's size, then lays itself out. */
    public void open(Minecraft minecraft) {
        this.minecraft = minecraft;
        this.width = minecraft.displayWidth;
        this.height = minecraft.displayHeight;
        init();
    }

    public void init() {
    }

    public void render(int mouseX, int mouseY, float partialTicks) {
        buttons.forEach(button -> button.render(minecraft, mouseX, mouseY));
    }

    /** Escape closes the screen. */
    public void keyTyped(char character, int key) {
        if (key == 1) {
            minecraft.displayScreen(null);
        }
    }

    /** A left click on a button hands it to onClick. */
    public void mouseClicked(int mouseX, int mouseY, int button) {
        if (button == 0) {
            for (ClickEvent clicked : buttons) {
                if (clicked.mousePressed(minecraft, mouseX, mouseY)) {
                    onClick(clicked);
                }
            }
        }
    }

    public void onClick(ClickEvent button) {
    }

    public void onGuiClosed() {
    }

    /** The keyboard event the client loop took: a key press is typed into the screen. */
    public void handleKeyboardInput() {
        if (Keyboard.getEventKeyState()) {
            keyTyped(Keyboard.getEventCharacter(), Keyboard.getEventKey());
        }
    }

    /** The mouse event the client loop took: a button press at the cursor is a click (cursor in screen pixels). */
    public void handleMouseInput() {
        if (Mouse.getEventButtonState()) {
            mouseClicked(Mouse.getEventX(), Mouse.getEventY(), Mouse.getEventButton());
        }
    }
}
