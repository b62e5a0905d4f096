// Stand-in for the renderer's GLU (host: LWJGL): keeps the last perspective set; draws nothing.
package org.lwjgl.util.glu;

public class GLU {
    public static float fovy;

    public static void gluPerspective(float fovy, float aspect, float zNear, float zFar) {
        GLU.fovy = fovy;
    }
}
