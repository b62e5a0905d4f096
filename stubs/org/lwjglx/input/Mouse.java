// Stand-in for the mouse (host: LWJGL input): the buttons held and the cursor position, as a test or the start sets them.
package org.lwjglx.input;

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
}
