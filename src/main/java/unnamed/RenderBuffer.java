package unnamed;

import org.lwjgl.opengl.GL11;

/**
 * The render state a model is drawn with, and the drawing: lighting, texturing, depth writes and the depth test go to
 * GL as they are set; the emissive, normal, metalness and roughness switches tell the shader which maps to sample.
 * Triangles drawn go to the tessellator.
 */
public class RenderBuffer {
    public boolean lighting = true;
    public boolean texturing = true;
    public boolean depthMask = true;
    public boolean depthTest = true;
    public boolean emissive;
    public boolean normal;
    public boolean metalness;
    public boolean roughness;

    public void setLighting(boolean on) {
        lighting = on;
        toggle(GL11.GL_LIGHTING, on);
    }

    public void setTexturing(boolean on) {
        texturing = on;
        toggle(GL11.GL_TEXTURE_2D, on);
    }

    public void setDepthMask(boolean on) {
        depthMask = on;
        GL11.glDepthMask(on);
    }

    public void setDepthEnabled(boolean on) {
        depthTest = on;
        toggle(GL11.GL_DEPTH_TEST, on);
    }

    public void setEmissive(boolean on) {
        emissive = on;
    }

    public void setNormal(boolean on) {
        normal = on;
    }

    public void setMetalness(boolean on) {
        metalness = on;
    }

    public void setRoughness(boolean on) {
        roughness = on;
    }

    /** Draws triangles given as five floats a vertex: x, y, z, u, v. */
    public void draw(float[] vertices) {
        if (!enabled) return;
        Tessellator tessellator = Tessellator.instance;
        tessellator.startDrawing(4);
        for (int i = 0; i + 4 < vertices.length; i += 5) {
            tessellator.addVertexWithUV(vertices[i], vertices[i + 1], vertices[i + 2], vertices[i + 3], vertices[i + 4]);
        }
        tessellator.draw();
    }

    /** Every switch back to its default. */
    void reset() {
        setLighting(true);
        setTexturing(true);
        setDepthMask(true);
        setDepthEnabled(true);
        emissive = false;
        normal = false;
        metalness = false;
        roughness = false;
    }

    private static void toggle(int cap, boolean on) {
        if (on) {
            GL11.glEnable(cap);
        } else {
            GL11.glDisable(cap);
        }
    }

    /** The light level the model is drawn at, 0 to 1. */
    public float brightness = 1.0F;

    public void setBrightness(float brightness) {
        this.brightness = brightness;
    }

    /** The caller is done with the buffer: its state goes back to the defaults unless kept. */
    public void release(boolean keepState) {
        if (!keepState) {
            reset();
        }
    }

    public boolean fog;
    public boolean blend;
    public boolean culling = true;

    public void setFog(boolean on) {
        fog = on;
        toggle(GL11.GL_FOG, on);
    }

    public void setBlend(boolean on) {
        blend = on;
        toggle(GL11.GL_BLEND, on);
    }

    public void setCulling(boolean on) {
        culling = on;
        toggle(GL11.GL_CULL_FACE, on);
    }

    /** Another name of setDepthMask, as the armour models call it. */
    public void setDepth(boolean on) {
        setDepthMask(on);
    }

    /** False while the buffer is switched off: it draws nothing. */
    public boolean enabled = true;

    public void enable() {
        enabled = true;
    }

    public void disable() {
        enabled = false;
    }
}
