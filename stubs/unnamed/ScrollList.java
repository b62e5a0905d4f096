// Stand-in for the options screens' tooltips (host: Minecraft with its options mod): each render notes the button
// under the mouse, whose tooltip the game would show; draws nothing.
package unnamed;

import java.util.List;

public class ScrollList {
    public final PlayerContext screen;
    public final ScrollListStyle style;
    public ClickEvent hovered;

    public ScrollList(PlayerContext screen, ScrollListStyle style) {
        this.screen = screen;
        this.style = style;
    }

    public void render(int mouseX, int mouseY, List<ClickEvent> buttons) {
        hovered = null;
        for (ClickEvent button : buttons) {
            if (button.visible && mouseX >= button.xPosition && mouseY >= button.yPosition && mouseX < button.xPosition + button.width && mouseY < button.yPosition + button.height) {
                hovered = button;
            }
        }
    }
}
