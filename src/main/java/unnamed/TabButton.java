/*
 * Keeps a tab's active condition in the inherited highlightWhen and, while it holds, draws an
 * accent bar along the button's bottom edge.
 */
package unnamed;

import java.util.function.Predicate;

/** The client's tab button: drawn as active while its condition holds. */
public class TabButton extends ButtonWidget {
    public TabButton(int id, float x, float y, float width, float height, String text, int borderColor, int backgroundColor, int textColor, float radius) {
        super(id, x, y, width, height, text, borderColor, backgroundColor, textColor, radius);
    }

    public void setActiveWhen(Predicate<TabButton> activeWhen) {
        // The wrapper ignores its argument and always tests this button.
        this.highlightWhen = button -> activeWhen.test(this);
    }

    public boolean isActive() {
        // With no condition set, the tab is never active.
        return highlightWhen != null && highlightWhen.test(this);
    }

    @Override
    public void drawButton(Minecraft minecraft, int mouseX, int mouseY) {
        super.drawButton(minecraft, mouseX, mouseY);
        if (isActive()) {
            // The bar is HudScale.scale(3) tall and sits flush with the bottom edge.
            DrawUtil.drawRect(posX, posY + height - HudScale.scale(3), width, HudScale.scale(3), ColorPalette.ACCENT, 1.0F);
        }
    }
}
