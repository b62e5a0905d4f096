/*
 * Static wrappers over fixed-function OpenGL calls through LWJGL's GL11, most of them one call
 * each. Only texture binding keeps state here: bindTexture records the id it binds, so
 * getBoundTexture can answer without asking GL. Binds made outside bindTexture are not reflected
 * in that record. setMode and setViewport hand their arguments on to Options instead of calling GL
 * directly.
 */
package unnamed;

import java.nio.IntBuffer;

import org.lwjgl.opengl.GL11;

public class GlStateHelper {
    /**
     * Holds the last id passed to bindTexture and starts at 0. deleteTexture does not touch it, so
     * after the bound texture is deleted, getBoundTexture still returns the old id.
     */
    public static int boundTextureId = 0;
    /**
     * These four are copied from Options once, when this class initializes, so later changes to
     * the Options fields are not seen here.
     */
    public static int defaultStateA = Options.defaultStateA;
    public static int defaultStateB = Options.defaultStateB;
    public static int defaultStateC = Options.defaultStateC;
    public static int defaultStateD = Options.defaultStateD;

    public static int getBoundTexture() {
        return boundTextureId;
    }

    public static void bindTexture(int textureId) {
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, textureId);
        // The id is recorded after the GL call, so the record matches what was just requested.
        boundTextureId = textureId;
    }

    public static void deleteTexture(int textureId) {
        // Id 0 is GL's default texture name and is passed over rather than deleted.
        if (textureId != 0) {
            GL11.glDeleteTextures(textureId);
        }
    }

    /**
     * Every id from index 0 up to the limit is deleted, whatever the incoming position. For
     * example, a buffer holding 5, 0, 7 deletes 5 and 7 and skips 0. The final rewind leaves the
     * position at 0 so the caller can read the buffer again from the start.
     */
    public static void deleteTextures(IntBuffer textureBuffer) {
        textureBuffer.rewind();
        while (textureBuffer.position() < textureBuffer.limit()) {
            deleteTexture(textureBuffer.get());
        }
        textureBuffer.rewind();
    }

    public static void setMode(int mode) {
        Options.setMode(mode);
    }

    public static void setColorMask(boolean red, boolean green, boolean blue, boolean alpha) {
        GL11.glColorMask(red, green, blue, alpha);
    }

    public static void enableCullFace() {
        GL11.glEnable(GL11.GL_CULL_FACE);
    }

    public static void disableCullFace() {
        GL11.glDisable(GL11.GL_CULL_FACE);
    }

    public static void enableDepthTest() {
        GL11.glEnable(GL11.GL_DEPTH_TEST);
    }

    public static void disableDepthTest() {
        GL11.glDisable(GL11.GL_DEPTH_TEST);
    }

    public static void enableTexture2D() {
        GL11.glEnable(GL11.GL_TEXTURE_2D);
    }

    public static void disableTexture2D() {
        GL11.glDisable(GL11.GL_TEXTURE_2D);
    }

    public static void enableAlphaTest() {
        GL11.glEnable(GL11.GL_ALPHA_TEST);
    }

    public static void disableAlphaTest() {
        GL11.glDisable(GL11.GL_ALPHA_TEST);
    }

    public static void enableBlend() {
        GL11.glEnable(GL11.GL_BLEND);
    }

    public static void disableBlend() {
        GL11.glDisable(GL11.GL_BLEND);
    }

    /**
     * function is a GL comparison constant such as GL_LEQUAL, which decides whether an incoming
     * fragment's depth passes against the stored depth.
     */
    public static void setDepthFunc(int function) {
        GL11.glDepthFunc(function);
    }

    public static void setDepthMask(boolean enabled) {
        GL11.glDepthMask(enabled);
    }

    public static void enableLighting() {
        GL11.glEnable(GL11.GL_LIGHTING);
    }

    public static void disableLighting() {
        GL11.glDisable(GL11.GL_LIGHTING);
    }

    public static void setColor(float red, float green, float blue, float alpha) {
        GL11.glColor4f(red, green, blue, alpha);
    }

    public static void setColorRgb(float red, float green, float blue) {
        // Alpha is fixed at 1, which is fully opaque.
        setColor(red, green, blue, 1.0F);
    }

    public static void setClearColor(float red, float green, float blue, float alpha) {
        GL11.glClearColor(red, green, blue, alpha);
    }

    /**
     * Fragments pass when their alpha compares true against reference under function; for example,
     * GL_GREATER with 0.1 drops alpha at or below 0.1. This only has an effect while the alpha
     * test is enabled.
     */
    public static void setAlphaFunc(int function, float reference) {
        GL11.glAlphaFunc(function, reference);
    }

    /**
     * The factors are GL blend constants; for example, GL_SRC_ALPHA with GL_ONE_MINUS_SRC_ALPHA
     * gives ordinary transparency while blending is enabled.
     */
    public static void setBlendFunc(int source, int destination) {
        GL11.glBlendFunc(source, destination);
    }

    public static void setFogMode(int mode) {
        GL11.glFogi(GL11.GL_FOG_MODE, mode);
    }

    public static void setFogDensity(float density) {
        GL11.glFogf(GL11.GL_FOG_DENSITY, density);
    }

    /**
     * The fog start and end distances are used by the GL_LINEAR fog mode.
     */
    public static void setFogStart(float offset) {
        GL11.glFogf(GL11.GL_FOG_START, offset);
    }

    public static void setFogEnd(float offset) {
        GL11.glFogf(GL11.GL_FOG_END, offset);
    }

    public static void setShadeModel(int model) {
        GL11.glShadeModel(model);
    }

    /**
     * mask is a bitwise OR of GL buffer bits such as GL_COLOR_BUFFER_BIT and GL_DEPTH_BUFFER_BIT.
     */
    public static void clear(int mask) {
        GL11.glClear(mask);
    }

    public static void setMatrixMode(int mode) {
        GL11.glMatrixMode(mode);
    }

    public static void loadIdentity() {
        GL11.glLoadIdentity();
    }

    /**
     * The push acts on the stack chosen by setMatrixMode, and each push needs a matching popMatrix
     * on that same stack.
     */
    public static void pushMatrix() {
        GL11.glPushMatrix();
    }

    public static void popMatrix() {
        GL11.glPopMatrix();
    }

    public static void setViewport(int x, int y, int width, int height) {
        Options.setViewport(x, y, width, height);
    }

    /**
     * angle is in degrees, about the axis given by x, y and z.
     */
    public static void rotate(float angle, float x, float y, float z) {
        GL11.glRotatef(angle, x, y, z);
    }

    /** The lightmap's texture unit is on: GameRenderer keeps that state, and its callers switch it there first. */
    public static void enableLightmapState() {
    }

    public static void disableLightmapState() {
    }
}
