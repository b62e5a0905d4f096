// Stand-in for the keyboard (host: LWJGL input). A test or the start queues key events; the client loop takes them in
// order with next(), which also updates the keys held down.
package org.lwjglx.input;

import java.util.ArrayDeque;
import java.util.Deque;

public class Keyboard {
    private static final boolean[] down = new boolean[256];
    private static final Deque<int[]> events = new ArrayDeque<>();
    private static int eventKey;
    private static boolean eventKeyState;
    private static char eventCharacter;

    /** Queues a key press (true) or release (false). */
    public static synchronized void addEvent(int key, boolean pressed) {
        events.add(new int[] {key, pressed ? 1 : 0});
    }

    /** Takes the next queued key event; false when none is left. */
    public static synchronized boolean next() {
        int[] event = events.poll();
        if (event == null) {
            return false;
        }
        eventKey = event[0];
        eventKeyState = event[1] == 1;
        eventCharacter = event.length > 2 ? (char) event[2] : 0;
        down[eventKey] = eventKeyState;
        return true;
    }

    public static synchronized boolean isKeyDown(int key) {
        return down[key];
    }

    public static synchronized int getEventKey() {
        return eventKey;
    }

    public static synchronized boolean getEventKeyState() {
        return eventKeyState;
    }

    /** Queues a key press (true) or release (false) that types the character. */
    public static synchronized void addEvent(int key, char character, boolean pressed) {
        events.add(new int[] {key, pressed ? 1 : 0, character});
    }

    public static synchronized char getEventCharacter() {
        return eventCharacter;
    }
}
