/*
 * Draws the krevetka mob from four parts loaded from .tlo resources. Each part is compiled once
 * into an OpenGL display list when the model is constructed, so a GL context must be current then.
 * render replays the lists each frame and animates the legs and tail from one walk value. The body
 * transform is not pushed separately, so the legs and tail are placed in the body's translated and
 * flipped frame.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class KrevetkaModel extends ModelBase
{

    public static final ModelPart aquaPart = ModelLoader.load(new ResourceLocation("redshop:textures/models/mobs/Krevetka/aqua.tlo"));
    public static final ModelPart tailPart = ModelLoader.load(new ResourceLocation("redshop:textures/models/mobs/Krevetka/hvost.tlo"));
    public static final ModelPart leftLegPart = ModelLoader.load(new ResourceLocation("redshop:textures/models/mobs/Krevetka/leftleg.tlo"));
    public static final ModelPart rightLegPart = ModelLoader.load(new ResourceLocation("redshop:textures/models/mobs/Krevetka/rightleg.tlo"));

    /**
     * Field initializers run in order, so each list is built as the object is constructed.
     */
    private final int aquaList = compileList(aquaPart);
    private final int tailList = compileList(tailPart);
    private final int leftLegList = compileList(leftLegPart);
    private final int rightLegList = compileList(rightLegPart);

    @Override
    public void render(EntityPlayer entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        // The walk value runs between -1.4 and +1.4 times limbSwingAmount; e.g. limbSwing 0 and
        // amount 1 give cos(pi)*1.4 = -1.4.
        float swing = MathHelper.cos(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;

        GL11.glPushMatrix();
        {
            // glPushMatrix saves only the matrix, so smooth shading stays set after this method
            // returns.
            GL11.glShadeModel(GL11.GL_SMOOTH);

            // Upper body
            {
                // There is no push here, so the following translate and 180-degree X flip also
                // apply to every part drawn after it.
                GL11.glTranslatef(0, 2.2F, -0.5F);
                GL11.glRotatef(180, 1, 0, 0);
                GL11.glCallList(aquaList);
            }

            // Left leg
            {
                GL11.glPushMatrix();
                {
                    GL11.glTranslatef(0, 1.6F, -0.18F);
                    GL11.glRotatef(0, 1, 0, 0);
                    GL11.glRotatef(swing * 5.0F, 0, 1, 0);
                    // At swing 1.4 the left leg turns 7 degrees about Y and 14 about X; the right
                    // leg uses the opposite X sign, so the two alternate.
                    GL11.glRotatef(swing * 10.0F, 1, 0, 0);
                    GL11.glCallList(leftLegList);
                }
                GL11.glPopMatrix();
            }

            // Right leg
            {
                GL11.glPushMatrix();
                {
                    GL11.glTranslatef(0, 1.6F, -0.18F);
                    GL11.glRotatef(0, 1, 0, 0);
                    GL11.glRotatef(swing * 5.0F, 0, 1, 0);
                    GL11.glRotatef(-swing * 10.0F, 1, 0, 0);
                    GL11.glCallList(rightLegList);
                }
                GL11.glPopMatrix();
            }

            // Tail
            {
                GL11.glPushMatrix();
                {
                    GL11.glTranslatef(0, 0.32F, -0.9F);
                    // The tail only turns about Y, 10.5 degrees at swing 1.4.
                    GL11.glRotatef(swing * 7.5F, 0, 1, 0);
                    GL11.glCallList(tailList);
                }
                GL11.glPopMatrix();
            }

        }
        GL11.glPopMatrix();
    }

    public int compileList(ModelPart part)
    {
        // Compiles the part's draw calls into a new list without drawing them; the returned id is
        // used with glCallList.
        int list = GL11.glGenLists(1);
        GL11.glNewList(list, GL11.GL_COMPILE);
        {
            part.drawPart();
        }
        GL11.glEndList();
        return list;
    }

}
