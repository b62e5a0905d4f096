// Stand-in for the mouse (host: LWJGL input): the buttons held and the cursor position, as a test or the start sets them.
package org.lwjglx.input;

import java.util.ArrayDeque;
import java.util.Deque;

public class Mouse {
    private static final boolean[] down = new boolean[16];
    private static int x;
    private static int y;

    public static synchronized void setButton(int button, boolean pressed) {
        down[button] = pressed;
    }

    public static synchronized void setPosition(int x, int y) {
        Mouse.x = x;
        Mouse.y = y;
    }

    public static synchronized boolean isButtonDown(int button) {
        return down[button];
    }

    public static synchronized int getX() {
        return x;
    }

    public static synchronized int getY() {
        return y;
    }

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
