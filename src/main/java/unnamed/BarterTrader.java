package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.lwjglx.input.Mouse;

/**
 * A trader's screen: a barter window for each offer of its recipes, in the offer's column and row; the wheel and a drag
 * scroll the windows. While a confirmation popup or a message is open it takes the clicks and is drawn over the windows.
 */
public class BarterTrader extends PlayerContext implements ScreenListener {
    public final List<Recipe> items;
    public final int id;
    public ConfirmPopup popup;
    public PopupDialog dialog;
    /** A screen shown over the trader's; none of its own. */
    public PlayerContext overlay;
    final List<BarterWindow> windows = new ArrayList<>();

    public BarterTrader(List<Recipe> items, int id) {
        this.items = items;
        this.id = id;
    }

    /** The windows, row by row; each row starts under the tallest window of the row above. */
    @Override
    public void init() {
        windows.clear();
        TreeMap<Integer, List<BarterOffer>> rows = new TreeMap<>();
        for (Recipe recipe : items) {
            for (BarterOffer offer : recipe.getItems()) {
                rows.computeIfAbsent(offer.getRow(), row -> new ArrayList<>()).add(offer);
            }
        }
        float top = 20;
        for (List<BarterOffer> row : rows.values()) {
            float rowHeight = 0;
            for (BarterOffer offer : row) {
                BarterWindow window = new BarterWindow(offer, this);
                window.setX(HudScale.scale(20) + offer.getColumn() * (window.getWidth() + HudScale.scale(10)));
                window.setY(HudScale.scale(top));
                window.setWorldAndResolution(minecraft, width, height);
                windows.add(window);
                rowHeight = Math.max(rowHeight, window.getHeight());
            }
            top += rowHeight + 10;
        }
        if (popup != null) {
            popup.init();
        }
        if (dialog != null) {
            dialog.init();
        }
        contentRight = contentBottom = 0;
        for (BarterWindow window : windows) {
            contentRight = Math.max(contentRight, window.getX() + window.getWidth());
            contentBottom = Math.max(contentBottom, window.getY() + HudScale.scale(window.getHeight()));
        }
        scrollTo(scrollX, scrollY);
    }

    /** How far the windows are moved from where they were laid out, in screen pixels (0 or less). */
    float scrollX, scrollY;
    /** The right and bottom edges of the windows as laid out. */
    private float contentRight, contentBottom;
    /** Where the mouse went down and the scroll then; no drag scrolls while it went down on a quantity picker. */
    private int pressX, pressY;
    private float pressScrollX, pressScrollY;
    private boolean pressedOnPicker;

    /**
     * Moves the windows by the offsets, kept so that the windows' edges stay at most their margin inside the display;
     * each window shows its left or right arrow while a window of its row lies past that edge of the display.
     */
    public void scrollTo(float x, float y) {
        scrollX = Math.max(Math.min(0, width - contentRight - HudScale.scale(20)), Math.min(0, x));
        scrollY = Math.max(Math.min(0, height - contentBottom - HudScale.scale(20)), Math.min(0, y));
        for (BarterWindow window : windows) {
            window.scrollX(scrollX);
            window.scrollY(scrollY);
        }
        for (BarterWindow window : windows) {
            boolean left = false, right = false;
            for (BarterWindow other : windows) {
                if (other.getOffer().getRow() == window.getOffer().getRow()) {
                    left |= other.getX() < 0;
                    right |= other.getX() + other.getWidth() > width;
                }
            }
            window.setLeftArrowVisible(left);
            window.setRightArrowVisible(right);
        }
    }

    /** The wheel scrolls the windows up or down a tenth of the display a notch. */
    @Override
    public void handleMouseInput() {
        if (Mouse.getEventDWheel() != 0) {
            scrollTo(scrollX, scrollY + Integer.signum(Mouse.getEventDWheel()) * height / 10F);
        }
        super.handleMouseInput();
    }

    /** A drag sets the quantity on the picker it started on; started elsewhere, it moves the windows with the mouse. */
    @Override
    public void mouseDragged(int mouseX, int mouseY, int mouseButton, long timeSinceClick) {
        if (popup != null || dialog != null) {
            return;
        }
        if (pressedOnPicker) {
            for (BarterWindow window : windows) {
                window.mouseDragged(mouseX, mouseY, mouseButton, timeSinceClick);
            }
        } else {
            scrollTo(pressScrollX + mouseX - pressX, pressScrollY + mouseY - pressY);
        }
    }

    @Override
    public void render(int mouseX, int mouseY, float partialTicks) {
        for (BarterWindow window : windows) {
            window.render(mouseX, mouseY, partialTicks);
        }
        if (popup != null) {
            popup.draw(mouseX, mouseY, partialTicks);
        }
        if (dialog != null) {
            dialog.draw(mouseX, mouseY, partialTicks);
        }
    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        pressX = mouseX;
        pressY = mouseY;
        pressScrollX = scrollX;
        pressScrollY = scrollY;
        pressedOnPicker = false;
        for (BarterWindow window : windows) {
            TradeButton picker = window.getConfirmButton();
            pressedOnPicker |= mouseX >= picker.x && mouseX < picker.x + picker.width && mouseY >= picker.y && mouseY < picker.y + picker.height;
        }
        if (popup != null) {
            popup.mouseClicked(mouseX, mouseY, mouseButton);
        } else if (dialog != null) {
            dialog.mouseClicked(mouseX, mouseY, mouseButton);
        } else {
            for (BarterWindow window : new ArrayList<>(windows)) {
                window.mouseClicked(mouseX, mouseY, mouseButton);
            }
        }
    }

    public void setPopup(ConfirmPopup popup) {
        this.popup = popup;
    }

    /** The message's button was pressed: the message goes. */
    @Override
    public void onOpen(ClickEvent event) {
        dialog = null;
    }

    /** A message to show over the windows. */
    @Override
    public void onClose(PopupDialog dialog) {
        this.dialog = dialog;
    }
}
