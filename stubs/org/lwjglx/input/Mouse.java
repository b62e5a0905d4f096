// Stand-in for the mouse (host: LWJGL input). A test or the start queues button events at screen positions; the client
// loop takes them in order with next().
package org.lwjglx.input;

import java.util.ArrayDeque;
import java.util.Deque;

public class Mouse {
    private static final Deque<int[]> events = new ArrayDeque<>();
    private static int eventButton;
    private static boolean eventButtonState;
    private static int eventX;
    private static int eventY;

    /** Queues a press (true) or release (false) of the button at the position. */
    public static synchronized void addEvent(int button, boolean pressed, int x, int y) {
        events.add(new int[] {button, pressed ? 1 : 0, x, y});
    }

    /** Takes the next queued event; false when none is left. */
    public static synchronized boolean next() {
        int[] event = events.poll();
        if (event == null) {
            return false;
        }
        eventButton = event[0];
        eventButtonState = event[1] == 1;
        eventX = event[2];
        eventY = event[3];
        return true;
    }

    public static synchronized int getEventButton() {
        return eventButton;
    }

    public static synchronized boolean getEventButtonState() {
        return eventButtonState;
    }

    public static synchronized int getEventX() {
        return eventX;
    }

    public static synchronized int getEventY() {
        return eventY;
    }
}
