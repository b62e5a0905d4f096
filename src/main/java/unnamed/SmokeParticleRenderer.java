/*
 * Animates and draws a smoke particle as a textured square quad. The particle's state is kept on
 * the particle itself: transform.x is the spin speed, transform.z the spin angle, transform.w the
 * scale, and color.w the alpha, which also drives its lifetime. doRenderExtras advances that state
 * by Timer.getDelta() each call, then draws the quad facing the view. doRender itself draws
 * nothing.
 */
package unnamed;

import org.lwjgl.opengl.GL11;
import org.lwjgl.util.vector.Vector4f;

public class SmokeParticleRenderer extends EntityRendererBase {
    @Override
    public ResourceLocation getEntityTexture(EntityPlayer entity) {
        return null;
    }

    @Override
    public void doRender(EntityPlayer entity, double x, double y, double z, float yaw, float partialTicks) {
        // Only sets the inherited inHand flag.
        inHand = true;
    }

    @Override
    public void doRenderExtras(EntityPlayer entity, double x, double y, double z, float yaw, float partialTicks) {
        SmokeParticle smokeParticle = (SmokeParticle)entity;
        // color refers to the same Vector4f as smokeParticle.color, so the alpha changes below are
        // visible through it when glColor4f runs.
        Vector4f color = smokeParticle.color;

        final float delta = Timer.getDelta();
        // The angle grows by spin speed times delta.
        smokeParticle.transform.z += smokeParticle.transform.x * delta;

        float scaleDelta = 0.0005f;
        // The scale grows by 0.0005 per delta unit; over 1000 units it gains 0.5.
        smokeParticle.transform.w += scaleDelta * delta;
        // spin speed decays towards zero
        if (smokeParticle.transform.x < 0.0f) {
            // The clamp stops the decay from overshooting zero: a speed of -0.0005 with delta 1
            // would reach +0.0005, but is set to 0 instead.
            smokeParticle.transform.x += 0.0010f * delta;
            if (smokeParticle.transform.x > 0.0f) {
                smokeParticle.transform.x = 0.0f;
            }
        }
        else if (smokeParticle.transform.x > 0.0f) {
            smokeParticle.transform.x -= 0.0010f * delta;
            if (smokeParticle.transform.x < 0.0f) {
                smokeParticle.transform.x = 0.0f;
            }
        }
        if (smokeParticle.dying) {
            // A dying particle fades at 0.00025 per unit, eight times slower than the normal fade;
            // from 0.15 it takes about 600 units.
            smokeParticle.color.w -= 0.00025f * delta;
            if (smokeParticle.color.w < -0.0f) {
                smokeParticle.remove();
            }
        }
        else if (!smokeParticle.fadedIn) {
            smokeParticle.color.w += 0.004f * delta;
            // Starting from 0, the alpha reaches 0.15 after about 37.5 delta units at 0.004 each.
            if (smokeParticle.color.w >= 0.15f) {
                smokeParticle.fadedIn = true;
            }
        }
        else {
            // After fading in, the alpha drops by 0.002 per unit, so it falls from 0.15 below zero
            // in about 75 units.
            smokeParticle.color.w -= 0.002f * delta;
            if (smokeParticle.color.w < -0.0f) {
                // remove() does not end this method, so the quad is still drawn once in this
                // frame.
                smokeParticle.remove();
            }
        }
        GL11.glPushMatrix();
        GL11.glTranslatef((float)x, (float)y, (float)z);

        float scale = smokeParticle.transform.w;
        GL11.glScalef(scale, scale, scale);

        // color.w sets the GL alpha and also controls lifetime here.
        GL11.glColor4f(color.x, color.y, color.z, color.w);

        // With thirdPersonView equal to 2 the quad tilts by the full view pitch; for any other
        // value it tilts by minus half the pitch, so a pitch of 30 gives -15 degrees.
        if (settings.gameSettings.thirdPersonView == 2) {
            GL11.glRotatef(180.0f - renderView.viewYaw, 0.0f, 1.0f, 0.0f);
            GL11.glRotatef(renderView.viewPitch, 1.0f, 0.0f, 0.0f);
        }
        else {
            GL11.glRotatef(180.0f - renderView.viewYaw, 0.0f, 1.0f, 0.0f);
            GL11.glRotatef(-renderView.viewPitch / 2.0f, 1.0f, 0.0f, 0.0f);
        }


        // The spin is applied last, about the quad's own normal.
        GL11.glRotatef(smokeParticle.transform.z, 0.0f, 0.0f, 1.0f);


        Tessellator tessellator = Tessellator.instance;

        tessellator.startQuads();
        tessellator.setNormal(0.0f, 1.0f, 0.0f);
        // The quad spans -1 to 1, so after the scale it is 2 * transform.w wide; minU/maxV map to
        // the bottom-left corner.
        tessellator.addVertexUV(-1.0, -1.0, 0.0, smokeParticle.minU, smokeParticle.maxV);
        tessellator.addVertexUV(1.0, -1.0, 0.0, smokeParticle.maxU, smokeParticle.maxV);
        tessellator.addVertexUV(1.0, 1.0, 0.0, smokeParticle.maxU, smokeParticle.minV);
        tessellator.addVertexUV(-1.0, 1.0, 0.0, smokeParticle.minU, smokeParticle.minV);
        tessellator.draw();

        GL11.glPopMatrix();
    }

    private static final Minecraft settings = Minecraft.getInstance();
}
