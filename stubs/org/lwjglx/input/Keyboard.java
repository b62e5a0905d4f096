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

    private static char eventCharacter;

    /** Queues a key press (true) or release (false) that types the character. */
    public static synchronized void addEvent(int key, char character, boolean pressed) {
        events.add(new int[] {key, pressed ? 1 : 0, character});
    }

    public static synchronized char getEventCharacter() {
        return eventCharacter;
    }

    public static final int KEY_W = 17;

    public static final int KEY_R = 19;

    public static final int KEY_TAB = 15;

    public static final int KEY_LCONTROL = 29;

    public static final int KEY_A = 30;

    public static final int KEY_S = 31;

    public static final int KEY_D = 32;

    public static final int KEY_F = 33;

    public static final int KEY_ESCAPE = 1;

    public static final int KEY_LSHIFT = 42;

    public static final int KEY_LMENU = 56;

    public static final int KEY_RCONTROL = 157;

    public static final int KEY_RMENU = 184;

    public static final int KEY_Y = 21;

    public static final int KEY_N = 49;

    /** The key's name as the game shows it: its letter for a letter key, its code otherwise. */
    public static String getKeyName(int key) {
        String letters = "QWERTYUIOP    ASDFGHJKL     ZXCVBNM";
        int index = key - 16;
        return index >= 0 && index < letters.length() && letters.charAt(index) != ' ' ? String.valueOf(letters.charAt(index)) : String.valueOf(key);
    }
}
