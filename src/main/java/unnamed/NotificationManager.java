/*
 * Keeps a static list of notifications and an optional popup, and draws them, sends keys and sends
 * clicks only from the front of the list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class NotificationManager {
    public static List<Notification> notifications = new ArrayList<>();
    public static VoiceChatWidget popup;

    /**
     * Draws at most the first six notifications, stacked upward from y. With heights 42 and 60,
     * the first spans y−47 to y−5 and the second spans y−112 to y−52.
     */
    public void layoutNotifications(float x, float y) {
        float lastHeight = 0.0F;

        int c = 6;

        for (int idx = 0; idx < c; idx++) {
            if (idx < notifications.size()) {
                y = y - lastHeight - 5.0F;

                notifications.get(idx).render(x, y - notifications.get(idx).getHeight());

                lastHeight = notifications.get(idx).getHeight();
            }
        }

        // Walking backward means a removal never shifts the indices still to be checked, and only
        // the first six are checked for expiry.
        for (int idx = c - 1; idx >= 0; idx--) {
            if (idx < notifications.size() && notifications.get(idx).isExpired()) {
                notifications.remove(idx);
            }
        }
    }

    public void updatePopup(float x, float y) {
        if (popup != null) {
            popup.draw(x, y);

            if (popup.isExpired()) {
                popup = null;
            }
        }
    }

    @SubscribeEvent
    public void onTick(TickEvents.End event) {
        if (!event.handled) {
            if (!notifications.isEmpty()) {
                // Only the front notification receives key input.
                notifications.get(0).handleKeys();
            }
        }
    }

    public void updateNotifications(float x, float y) {
        // Clicks reach only the first four notifications.
        for (int idx = 0; idx < 4; idx++) {
            if (idx < notifications.size()) {
                notifications.get(idx).handleClick(x, y);
            }
        }
    }

    public void addNotification(Notification notification) {
        notifications.add(notification);
    }
}
