// Stand-in for OpenGL 1.1 (host: the renderer). It draws nothing; it keeps the display list ids it hands out and the
// depth of the modelview matrix stack, which GL itself reports back.
package org.lwjgl.opengl;

public class GL11 {
    public static final int GL_COMPILE = 4864;
    public static final int GL_SMOOTH = 7425;
    private static int nextList = 1;
    private static int matrixDepth;

    public static int glGenLists(int range) {
        int first = nextList;
        nextList += range;
        return first;
    }

    public static void glNewList(int list, int mode) {
    }

    public static void glEndList() {
    }

    public static void glCallList(int list) {
    }

    public static void glPushMatrix() {
        matrixDepth++;
    }

    public static void glPopMatrix() {
        matrixDepth--;
    }

    /** The modelview stack depth, as glGetInteger(GL_MODELVIEW_STACK_DEPTH) reports it less one. */
    public static int getMatrixDepth() {
        return matrixDepth;
    }

    public static void glTranslatef(float x, float y, float z) {
    }

    public static void glTranslated(double x, double y, double z) {
    }

    public static void glRotatef(float angle, float x, float y, float z) {
    }

    public static void glScalef(float x, float y, float z) {
    }

    public static void glScaled(double x, double y, double z) {
    }

    public static void glShadeModel(int mode) {
    }
}
