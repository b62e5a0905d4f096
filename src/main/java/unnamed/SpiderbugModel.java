/*
 * Draws the spiderbug mob from a body, two arms and two legs loaded from .tlo resources. Each part
 * is compiled once into an OpenGL display list when the model is constructed, so a GL context must
 * be current then. render sets one model transform that bobs with the walk, draws the body in it,
 * then pushes and pops each limb in that same frame. The arms all swing one way about Y and the
 * legs the other way.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class SpiderbugModel extends ModelBase
{
    public static final ModelPart bodyPart = ModelLoader.load(new ResourceLocation("redshop:textures/models/mobs/Spiderbug/body.tlo"));
    public static final ModelPart leftArmPart = ModelLoader.load(new ResourceLocation("redshop:textures/models/mobs/Spiderbug/leftarm.tlo"));
    public static final ModelPart leftLegPart = ModelLoader.load(new ResourceLocation("redshop:textures/models/mobs/Spiderbug/leftleg.tlo"));
    public static final ModelPart rightArmPart = ModelLoader.load(new ResourceLocation("redshop:textures/models/mobs/Spiderbug/rightarm.tlo"));
    public static final ModelPart rightLegPart = ModelLoader.load(new ResourceLocation("redshop:textures/models/mobs/Spiderbug/rightleg.tlo"));

    /**
     * Field initializers build the lists in order at construction; each int is a glGenLists id.
     */
    private final int bodyList = compileList(bodyPart);
    private final int leftArmList = compileList(leftArmPart);
    private final int leftLegList = compileList(leftLegPart);
    private final int rightArmList = compileList(rightArmPart);
    private final int rightLegList = compileList(rightLegPart);

    @Override
    public void render(EntityPlayer entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        // The walk value lies in plus or minus 1.4 times limbSwingAmount; e.g. limbSwing 0 and
        // amount 1 give -1.4.
        float swing = MathHelper.cos(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;

        GL11.glPushMatrix();
        {

            //Position of model, bobbing with the walk
            {
                // Height bobs by swing/30 around 1.63; at swing -1.4 it is 1.63 - 0.0467 = about
                // 1.583, and at +1.4 about 1.677.
                GL11.glTranslatef(0, 1.63F + (swing * 30) / 900, 0);
                // The flip is not pushed separately, so it applies to the body and every limb
                // drawn after it.
                GL11.glRotatef(180, 1, 0, 0);
            }

            // Upper body
            {
                GL11.glCallList(bodyList);
            }
            //Left arm
            {
                GL11.glPushMatrix();
                {
                    GL11.glTranslatef(0.13F, 0.44F, 0.115F);
                    // Both arms turn by +30 times the walk value about Y, 42 degrees at swing 1.4,
                    // so they move together rather than alternating.
                    GL11.glRotatef(swing * 30.0F, 0, 1, 0);
                    GL11.glCallList(leftArmList);
                }
                GL11.glPopMatrix();
            }
            // Right arm
            {
                GL11.glPushMatrix();
                {
                    // Mirror position of the left arm, at -0.13 on X.
                    GL11.glTranslatef(-0.13F, 0.44F, 0.115F);
                    GL11.glRotatef(swing * 30.0F, 0, 1, 0);
                    GL11.glCallList(rightArmList);
                }
                GL11.glPopMatrix();
            }

            //Right leg
            {
                GL11.glPushMatrix();
                {
                    GL11.glTranslatef(-0.13F, 0.55F, -0.25F);
                    // The legs turn by -30 times the walk value, the opposite way from the arms.
                    GL11.glRotatef(-swing * 30.0F, 0, 1, 0);
                    GL11.glCallList(rightLegList);
                }
                GL11.glPopMatrix();
            }
            //Left leg
            {
                GL11.glPushMatrix();
                {
                    GL11.glTranslatef(0.13F, 0.55F, -0.25F);
                    GL11.glRotatef(-swing * 30.0F, 0, 1, 0);
                    GL11.glCallList(leftLegList);
                }
                GL11.glPopMatrix();
            }

        }
        GL11.glPopMatrix();
    }

    public int compileList(ModelPart part)
    {
        // Compiles the part's draw calls into a new display list without drawing them.
        int list = GL11.glGenLists(1);
        GL11.glNewList(list, GL11.GL_COMPILE);
        {
            part.drawPart();
        }
        GL11.glEndList();
        return list;
    }

}
