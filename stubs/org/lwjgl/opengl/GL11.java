// Stand-in for OpenGL 1.1 (host: the renderer, LWJGL). Draws nothing.
package org.lwjgl.opengl;

public class GL11 {
    public static void glColor4f(float red, float green, float blue, float alpha) {
    }

    public static void glBegin(int mode) {
    }

    public static void glEnd() {
    }

    public static void glVertex3d(double x, double y, double z) {
    }

    public static void glRotatef(float angle, float x, float y, float z) {
    }

    public static void glTranslatef(float x, float y, float z) {
    }

    public static final int GL_LINES = 0x0001;

    public static final int GL_LINE_LOOP = 0x0002;

    public static final int GL_SRC_ALPHA = 0x0302;

    public static final int GL_ONE_MINUS_SRC_ALPHA = 0x0303;

    public static final int GL_FOG = 0x0B60;

    public static final int GL_DEPTH_TEST = 0x0B71;

    public static final int GL_ALPHA_TEST = 0x0BC0;

    public static final int GL_BLEND = 0x0BE2;

    public static final int GL_TEXTURE_2D = 0x0DE1;

    public static final int GL_POLYGON_OFFSET_FILL = 0x8037;

    public static void glEnable(int cap) {
    }

    public static void glDisable(int cap) {
    }

    public static void glBlendFunc(int sfactor, int dfactor) {
    }

    public static void glDepthMask(boolean flag) {
    }

    public static void glPolygonOffset(float factor, float units) {
    }

    public static void glLineWidth(float width) {
    }

    public static void glPushMatrix() {
    }

    public static void glPopMatrix() {
    }

    public static final int GL_LIGHTING = 0x0B50;

    /** The texture bound last. */
    public static int boundTexture;
    private static int textures;

    public static void glScalef(float x, float y, float z) {
    }

    public static void glTranslated(double x, double y, double z) {
    }

    public static void glAlphaFunc(int func, float ref) {
    }

    public static void glNormal3f(float x, float y, float z) {
    }

    public static void glVertex3f(float x, float y, float z) {
    }

    public static void glBindTexture(int target, int texture) {
        boundTexture = texture;
    }

    /** A new texture name. */
    public static synchronized int glGenTextures() {
        return ++textures;
    }
}
