// Stand-in for the mouse (host: LWJGL input): the buttons held and the cursor position, as a test or the start sets them.
// Presses, moves (button -1) and wheel turns a test or the start queues are taken in order by the client loop with next().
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
    private static int[] event = new int[5];

    /** Queues a press (true) or release (false) of the button at the cursor (x, y). */
    public static synchronized void addEvent(int button, boolean pressed, int x, int y) {
        events.add(new int[] {button, pressed ? 1 : 0, x, y, 0});
    }

    /** Queues a turn of the wheel (positive away from the user). */
    public static synchronized void addWheel(int dwheel) {
        events.add(new int[] {-1, 0, x, y, dwheel});
    }

    /** Takes the next queued event, which moves the cursor and sets its button; false when none is left. */
    public static synchronized boolean next() {
        int[] next = events.poll();
        if (next == null) {
            return false;
        }
        event = next;
        setPosition(event[2], event[3]);
        if (event[0] >= 0) {
            setButton(event[0], event[1] == 1);
        }
        return true;
    }

    public static synchronized int getEventButton() {
        return event[0];
    }

    public static synchronized boolean getEventButtonState() {
        return event[1] == 1;
    }

    public static synchronized int getEventX() {
        return event[2];
    }

    public static synchronized int getEventY() {
        return event[3];
    }

    public static synchronized int getEventDWheel() {
        return event[4];
    }

    /** The mouse is there from the start. */
    public static boolean isCreated() {
        return true;
    }
}
