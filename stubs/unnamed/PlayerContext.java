// Stand-in for the game's GUI screen (host: Minecraft). The code names its hooks two ways: init/initGui,
// render/drawScreen, onClick/actionPerformed; each second name hands on to the first, so either may be overridden.
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.lwjglx.input.Keyboard;
import org.lwjglx.input.Mouse;

public class PlayerContext extends GuiBase {
    public Minecraft minecraft = Minecraft.getInstance();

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
        init();
    }

    public void init() {
    }

    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        render(mouseX, mouseY, partialTicks);
    }

    public void render(int mouseX, int mouseY, float partialTicks) {
        for (ClickEvent button : buttons) {
            button.render(minecraft, mouseX, mouseY);
        }
    }

    public void drawBackground() {
    }

    public void actionPerformed(ClickEvent button) {
        onClick(button);
    }

    public void onClick(ClickEvent button) {
    }

    public void saveValues() {
    }

    /** Escape closes the screen. */
    public void keyTyped(char character, int key) {
        if (key == 1) {
            minecraft.displayScreen(null);
        }
    }

    /** A left click on a button hands it to actionPerformed. */
    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        if (mouseButton != 0) {
            return;
        }
        for (ClickEvent button : new ArrayList<>(buttons)) {
            if (button.mousePressed(minecraft, mouseX, mouseY)) {
                selectedButton = button;
                button.press();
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

    public void onGuiClosed() {
    }

    /** The keyboard event the client loop took: a key press is typed into the screen. */
    public void handleKeyboardInput() {
        if (Keyboard.getEventKeyState()) {
            keyTyped(Keyboard.getEventCharacter(), Keyboard.getEventKey());
        }
    }

    /** The button held since its press (-1: none), and when it went down. */
    private int eventButton = -1;
    private long lastMouseEvent;

    /**
     * The mouse event the client loop took, at the cursor (screen pixels from the top left, the mouse's y counting up
     * from the bottom): a press is a click, a release ends it, a move with a button held drags.
     */
    public void handleMouseInput() {
        int mouseX = Mouse.getEventX();
        int mouseY = minecraft.displayHeight - Mouse.getEventY() - 1;
        if (Mouse.getEventButtonState()) {
            eventButton = Mouse.getEventButton();
            lastMouseEvent = System.currentTimeMillis();
            mouseClicked(mouseX, mouseY, eventButton);
        } else if (Mouse.getEventButton() != -1) {
            eventButton = -1;
            mouseReleased(mouseX, mouseY, Mouse.getEventButton());
        } else if (eventButton != -1 && lastMouseEvent > 0) {
            mouseDragged(mouseX, mouseY, eventButton, System.currentTimeMillis() - lastMouseEvent);
        }
    }

    /** A move of the mouse with a button held (mouseClickMove): nothing. */
    public void mouseDragged(int mouseX, int mouseY, int mouseButton, long timeSinceClick) {
    }

    /** Whether the game's keys stay with the screen. */
    public boolean blocksInput;

    /** One mouse event of the queue: a press is a click at the cursor (screen pixels from the top left). */
    public void handleMouse() {
        if (Mouse.getEventButton() >= 0 && Mouse.getEventButtonState()) mouseClicked(Mouse.getEventX(), minecraft.displayHeight - Mouse.getEventY() - 1, Mouse.getEventButton());
    }

    public boolean pausesGame() {
        return true;
    }

    /** Each client tick while open. */
    public void updateScreen() {
    }

    /** Laid out again at the new size (setWorldAndResolution's other name). */
    public void resize(Minecraft minecraft, int width, int height) {
        setWorldAndResolution(minecraft, width, height);
    }
}
