// Stand-in for OpenGL 1.1 (host: the renderer, LWJGL). Draws nothing.
package org.lwjgl.opengl;

public class GL11 {
    public static void glColor4f(float red, float green, float blue, float alpha) {
    }

    public static void glRotatef(float angle, float x, float y, float z) {
    }

    public static void glTranslatef(float x, float y, float z) {
    }
}
