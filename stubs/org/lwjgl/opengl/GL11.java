// Stand-in for OpenGL 1.1 (host: the renderer, LWJGL). Draws nothing; a display list keeps the vertices handed to the
// tessellator while it compiles, and running it hands them over again.
package org.lwjgl.opengl;

import java.nio.IntBuffer;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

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

    public static final int GL_TEXTURE_MAG_FILTER = 10240;

    public static final int GL_TEXTURE_MIN_FILTER = 10241;

    public static final int GL_LINEAR = 9729;

    private static int nextList = 1;

    private static int matrixDepth;

    /** The modelview stack depth, as glGetInteger(GL_MODELVIEW_STACK_DEPTH) reports it less one. */
    public static int getMatrixDepth() {
        return matrixDepth;
    }

    private static int nextTexture = 1;

    public static int boundTexture;

    private static final Set<Integer> lists = new HashSet<>();

    private static final Map<Integer, Map<Integer, Float>> textureParameters = new HashMap<>();

    /**
     * Hands out ids even for a range of zero, where OpenGL returns 0, and creates no lists:
     * glIsList stays false until glNewList, while OpenGL counts generated names as empty lists at
     * once.
     */
    public static synchronized int glGenLists(int range) {
        int base = nextList;
        nextList += range;
        return base;
    }

    /** The vertices handed to the tessellator while each list compiled; the list being compiled and where it began. */
    private static final Map<Integer, java.util.List<unnamed.Tessellator.Vertex>> listVertices = new HashMap<>();
    private static int compilingList;
    private static int compileFrom;

    /**
     * The mode is ignored, so GL_COMPILE_AND_EXECUTE runs nothing while compiling.
     */
    public static synchronized void glNewList(int list, int mode) {
        lists.add(list);
        compilingList = list;
        compileFrom = unnamed.Tessellator.instance.vertices.size();
    }

    public static synchronized void glEndList() {
        java.util.List<unnamed.Tessellator.Vertex> vertices = unnamed.Tessellator.instance.vertices;
        listVertices.put(compilingList, new java.util.ArrayList<>(vertices.subList(Math.min(compileFrom, vertices.size()), vertices.size())));
    }

    /** Runs the list: the vertices it compiled go to the tessellator again. */
    public static synchronized void glCallList(int list) {
        unnamed.Tessellator.instance.vertices.addAll(listVertices.getOrDefault(list, java.util.List.of()));
    }

    public static void glTranslated(double x, double y, double z) {
    }

    public static void glAlphaFunc(int func, float ref) {
    }

    public static void glNormal3f(float x, float y, float z) {
    }

    public static void glVertex3f(float x, float y, float z) {
    }

    public static synchronized boolean glIsList(int list) {
        return lists.contains(list);
    }

    public static synchronized void glDeleteLists(int list, int range) {
        for (int id = list; id < list + range; id++) {
            lists.remove(id);
            listVertices.remove(id);
        }
    }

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

    /**
     * One counter serves every matrix mode, with no overflow or underflow check, unlike OpenGL's
     * separate stack per mode.
     */
    public static void glPushMatrix() {
        matrixDepth++;
    }

    public static void glPopMatrix() {
        matrixDepth--;
    }

    public static final int GL_LIGHTING = 0x0B50;

    public static void glPointSize(float size) {
    }

    public static final int GL_COMPILE = 0x1300;

    public static final int GL_SMOOTH = 0x1D01;

    public static void glScalef(float x, float y, float z) {
    }

    public static void glScaled(double x, double y, double z) {
    }

    public static void glShadeModel(int mode) {
    }

    public static synchronized int glGenTextures() {
        return nextTexture++;
    }

    /**
     * Leaves boundTexture as it was; OpenGL reverts a binding of the deleted texture to 0.
     */
    public static synchronized void glDeleteTextures(int texture) {
        textureParameters.remove(texture);
    }

    /**
     * The target is ignored, so all targets share one binding.
     */
    public static synchronized void glBindTexture(int target, int texture) {
        boundTexture = texture;
        boundTextures.add(texture);
    }

    /** Every texture bound since the set was last emptied. */
    public static final Set<Integer> boundTextures = new HashSet<>();

    public static synchronized void glTexParameteri(int target, int name, int value) {
        textureParameters.computeIfAbsent(boundTexture, id -> new HashMap<>()).put(name, (float) value);
    }

    public static synchronized void glTexParameterf(int target, int name, float value) {
        textureParameters.computeIfAbsent(boundTexture, id -> new HashMap<>()).put(name, value);
    }

    public static synchronized int glGetTexParameteri(int target, int name) {
        return (int) glGetTexParameterf(target, name);
    }

    /**
     * Parameters never set read 0 here, where OpenGL starts a texture with non-zero defaults such
     * as GL_LINEAR magnification.
     */
    public static synchronized float glGetTexParameterf(int target, int name) {
        return textureParameters.getOrDefault(boundTexture, Map.of()).getOrDefault(name, 0F);
    }

    public static void glTexImage2D(int target, int level, int internalFormat, int width, int height, int border, int format, int type, IntBuffer pixels) {
    }

    public static void glTexSubImage2D(int target, int level, int x, int y, int width, int height, int format, int type, IntBuffer pixels) {
    }

    public static final int GL_TRIANGLE_FAN = 0x0006;

    public static final int GL_QUADS = 0x0007;

    public static void glTexCoord2f(float s, float t) {
    }

    public static final int GL_POINTS = 0x0000;

    public static final int GL_LINE_STRIP = 0x0003;

    public static void glRotated(double angle, double x, double y, double z) {
    }

    public static final int GL_GREATER = 0x0204;

    public static void glColor3f(float red, float green, float blue) {
    }

    public static void glClear(int mask) {
    }

    public static void glClearColor(float red, float green, float blue, float alpha) {
    }

    public static void glColorMask(boolean red, boolean green, boolean blue, boolean alpha) {
    }

    public static void glDepthFunc(int function) {
    }

    public static void glLoadIdentity() {
    }

    public static void glMatrixMode(int mode) {
    }

    public static final int GL_CULL_FACE = 0x0B44;

    public static final int GL_FOG_DENSITY = 0x0B62;

    public static final int GL_FOG_START = 0x0B63;

    public static final int GL_FOG_END = 0x0B64;

    public static final int GL_FOG_MODE = 0x0B65;

    public static void glFogi(int name, int value) {
    }

    public static void glFogf(int name, float value) {
    }

    public static final int GL_PROJECTION = 0x1701;

    public static final int GL_MODELVIEW = 0x1700;

    public static void glOrtho(double left, double right, double bottom, double top, double zNear, double zFar) {
    }

    public static final int GL_SCISSOR_TEST = 0x0C11;

    public static void glScissor(int x, int y, int width, int height) {
    }

    public static final int GL_QUAD_STRIP = 0x0008;

    public static final int GL_ONE = 1;

    public static final int GL_TEXTURE = 0x1702;
}
