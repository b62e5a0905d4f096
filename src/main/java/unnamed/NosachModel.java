/*
 * Draws the nosach mob from six .tlo parts: body, two arms, two legs and a head. Each part is
 * compiled once into an OpenGL display list as the fields initialize, so a GL context must be
 * current when the model is constructed. render applies one outer offset, then the body transform.
 * The body matrix stays pushed while each limb and the head get their own push, offset and
 * rotation, and are drawn in the body's frame. The arms and legs are driven by one walk value; the
 * head does not move with it.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class NosachModel extends ModelBase
{

    public static final ModelPart bodyPart = ModelLoader.load(new ResourceLocation("redshop:textures/models/mobs/nosach/body.tlo"));
    public static final ModelPart leftArmPart = ModelLoader.load(new ResourceLocation("redshop:textures/models/mobs/nosach/leftarm.tlo"));
    public static final ModelPart leftLegPart = ModelLoader.load(new ResourceLocation("redshop:textures/models/mobs/nosach/leftleg.tlo"));
    public static final ModelPart rightArmPart = ModelLoader.load(new ResourceLocation("redshop:textures/models/mobs/nosach/rightarm.tlo"));
    public static final ModelPart rightLegPart = ModelLoader.load(new ResourceLocation("redshop:textures/models/mobs/nosach/rightleg.tlo"));
    public static final ModelPart headPart = ModelLoader.load(new ResourceLocation("redshop:textures/models/mobs/nosach/chel.tlo"));



    /**
     * Built in field order when the model is constructed; each int is an id from glGenLists.
     */
    private final int bodyList = compileList(bodyPart);
    private final int leftArmList = compileList(leftArmPart);
    private final int leftLegList = compileList(leftLegPart);
    private final int rightArmList = compileList(rightArmPart);
    private final int rightLegList = compileList(rightLegPart);
    private final int headList = compileList(headPart);

    @Override
    public void render(EntityPlayer entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        // The walk value swings between -1.4 and +1.4 times limbSwingAmount; e.g. limbSwing 0 and
        // amount 1 give cos(pi)*1.4 = -1.4.
        float swing = MathHelper.cos(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;

        GL11.glPushMatrix();
        {
            // Shifts the whole model 0.15 up and 0.15 back before the body offset.
            GL11.glTranslatef(0, 0.15F, -0.15F);
            GL11.glScaled(1, 1, 1);

            // Upper body
            {
                // This push stays open until after the head, so the body's translate and
                // 180-degree X flip also place both arms, both legs and the head.
                GL11.glPushMatrix();
                {
                    GL11.glTranslatef(0, 1.5F, 0.75F);
                    GL11.glRotatef(180, 1, 0, 0);
                    GL11.glCallList(bodyList);
                }
                // Left shoulder
                {
                    GL11.glPushMatrix();
                    {
                        // The shoulders sit only 0.05 either side of center, much closer than the
                        // librarian's 0.35, with the pivot at height 1.52 and depth 0.863 in the
                        // body frame.
                        GL11.glTranslatef(-0.05F, 1.52F, 0.863F);
                        GL11.glRotatef(0, 1, 0, 0);
                        GL11.glRotatef(swing * 10.0F, 0, 1, 0);
                        // At swing 1.4 the left arm turns 14 degrees about Y and 28 about X; the
                        // right arm takes the opposite signs, so the arms alternate.
                        GL11.glRotatef(swing * 20.0F, 1, 0, 0);
                        GL11.glCallList(leftArmList);
                    }
                    GL11.glPopMatrix();
                }
                // Right shoulder
                {
                    GL11.glPushMatrix();
                    {
                        GL11.glTranslatef(0.05F, 1.52F, 0.863F);
                        GL11.glRotatef(0, 1, 0, 0);
                        GL11.glRotatef(-swing * 10.0F, 0, 1, 0);
                        GL11.glRotatef(-swing * 20.0F, 1, 0, 0);
                        GL11.glCallList(rightArmList);
                    }
                    GL11.glPopMatrix();
                }
                // Right leg
                {
                    GL11.glPushMatrix();
                    {
                        // Leg pivots sit 0.015 either side of center, at height 1.35 and depth 0.1
                        // in the body frame.
                        GL11.glTranslatef(0.015F, 1.35F, 0.1F);
                        // The legs swing 30 times the walk value in opposite directions: 42
                        // degrees each way at swing 1.4.
                        GL11.glRotatef(-swing * 30.0F, 1, 0, 0);
                        GL11.glCallList(rightLegList);
                    }
                    GL11.glPopMatrix();
                }
                // Left leg
                {
                    GL11.glPushMatrix();
                    {
                        GL11.glTranslatef(-0.015F, 1.35F, 0.1F);
                        GL11.glRotatef(swing * 30.0F, 1, 0, 0);
                        GL11.glCallList(leftLegList);
                    }
                    GL11.glPopMatrix();
                }
                // HEAD
                {
                    GL11.glPushMatrix();
                    {
                        // The head is only translated, so it follows the body frame but does not
                        // turn with the walk or with netHeadYaw and headPitch.
                        GL11.glTranslatef(0, 1.3F, 1.25F);
                        GL11.glCallList(headList);
                    }
                    GL11.glPopMatrix();
                }
                // Closes the body frame, leaving the outer offset for the final pop.
                GL11.glPopMatrix();
            }
        }
        GL11.glPopMatrix();
    }

    public int compileList(ModelPart part)
    {
        // Compiles the part's draw calls into a new list, which render replays with glCallList.
        int list = GL11.glGenLists(1);
        GL11.glNewList(list, GL11.GL_COMPILE);
        {
            part.drawPart();
        }
        GL11.glEndList();
        return list;
    }

}
