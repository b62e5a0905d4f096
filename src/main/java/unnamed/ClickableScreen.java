/*
 * Adds right-click handling on top of the base screen's click processing. After the superclass has
 * handled a click, a mouseButton of 1 looks up the visible control under the cursor. If that
 * control is enabled, it is pressed and then passed to onRightClick, which does nothing here and
 * can be overridden.
 */
package unnamed;

import java.util.List;

public class ClickableScreen extends PlayerContext {
    public void onRightClick(ClickEvent button) {
    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        // The base class runs first for every button value, so right clicks still get whatever
        // handling it does.
        super.mouseClicked(mouseX, mouseY, mouseButton);

        if (mouseButton == 1) {
            ClickEvent clickEvent = getButtonAt(mouseX, mouseY, this.buttons);

            if (clickEvent != null && clickEvent.enabled) {
                clickEvent.press();
                this.onRightClick(clickEvent);
            }
        }
    }

    // Returns the visible button under the given point, or null if there is none.
    public static ClickEvent getButtonAt(int x, int y, List<ClickEvent> buttons) {
        // List order decides overlaps: the first visible button containing the point wins.
        for (ClickEvent clickEvent : buttons) {
            if (clickEvent.visible) {
                float width = clickEvent.width;
                float height = clickEvent.height;

                // The bounds are half-open, so a button at x 10 with width 20 matches x 10 through
                // 29 but not 30.
                if (x >= clickEvent.xPosition && y >= clickEvent.yPosition && x < clickEvent.xPosition + width && y < clickEvent.yPosition + height) {
                    return clickEvent;
                }
            }
        }

        return null;
    }
}
