package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * A trader's screen: a barter window for each offer of its recipes, in the offer's column and row. While a confirmation
 * popup or a message is open it takes the clicks and is drawn over the windows.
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
