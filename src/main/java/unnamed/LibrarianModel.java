/*
 * Draws the librarian mob from a body, two arms and two legs, each loaded from a .tlo resource.
 * Each part is compiled once into an OpenGL display list, so the model must be built while a GL
 * context is current. render draws the body, then swings the limbs from one walk value. The matrix
 * pushed for the body stays open until after the legs, so every limb is placed in the body's
 * frame.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class LibrarianModel extends ModelBase
{

    public static final ModelPart bodyPart = ModelLoader.load(new ResourceLocation("redshop:textures/models/mobs/Librarian/body.tlo"));
    public static final ModelPart leftArmPart = ModelLoader.load(new ResourceLocation("redshop:textures/models/mobs/Librarian/leftarm.tlo"));
    public static final ModelPart leftLegPart = ModelLoader.load(new ResourceLocation("redshop:textures/models/mobs/Librarian/leftleg.tlo"));
    public static final ModelPart rightArmPart = ModelLoader.load(new ResourceLocation("redshop:textures/models/mobs/Librarian/rightarm.tlo"));
    public static final ModelPart rightLegPart = ModelLoader.load(new ResourceLocation("redshop:textures/models/mobs/Librarian/rightleg.tlo"));

    private final int bodyList = compileList(bodyPart);
    /**
     * The two arm lists are set in the constructor, which runs after the field initializers of the
     * body and leg lists.
     */
    private final int leftArmList;
    private final int leftLegList = compileList(leftLegPart);
    private final int rightArmList;
    private final int rightLegList = compileList(rightLegPart);

    public LibrarianModel()
    {
        leftArmList = compileList(leftArmPart);
        rightArmList = compileList(rightArmPart);
    }

    @Override
    public void render(EntityPlayer entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        // The walk value lies in plus or minus 1.4 times limbSwingAmount; e.g. limbSwing 0 and
        // amount 1 give -1.4.
        float swing = MathHelper.cos(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;

        GL11.glPushMatrix();
        {
            // The whole model is shifted 0.15 up and 0.15 back before the body offset is added.
            GL11.glTranslatef(0, 0.15F, -0.15F);
            GL11.glScaled(1, 1, 1);

            // Upper body
            {
                // This push is popped only after the legs, so the body's translate and 180-degree
                // X flip stay active for both arms and both legs.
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
                        GL11.glTranslatef(0.35F, 1.9F, 0.463F);
                        GL11.glRotatef(0, 1, 0, 0);
                        // At swing 1.4 the left arm turns 14 degrees about Y and 28 about X; the
                        // right arm uses the opposite signs, so the arms alternate.
                        GL11.glRotatef(swing * 10.0F, 0, 1, 0);
                        GL11.glRotatef(swing * 20.0F, 1, 0, 0);
                        GL11.glCallList(leftArmList);
                    }
                    GL11.glPopMatrix();
                }
                // Right shoulder
                {
                    GL11.glPushMatrix();
                    {
                        // Mirrors the left shoulder along X, at -0.35 instead of +0.35.
                        GL11.glTranslatef(-0.35F, 1.9F, 0.463F);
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
                        GL11.glTranslatef(0, 1.0F, -0.2F);
                        // Legs share one pivot and swing 30 times the walk value in opposite
                        // directions: 42 degrees each way at swing 1.4.
                        GL11.glRotatef(-swing * 30.0F, 1, 0, 0);
                        GL11.glCallList(rightLegList);
                    }
                    GL11.glPopMatrix();
                }
                // Left leg
                {
                    GL11.glPushMatrix();
                    {
                        GL11.glTranslatef(0, 1.0F, -0.2F);
                        GL11.glRotatef(swing * 30.0F, 1, 0, 0);
                        GL11.glCallList(leftLegList);
                    }
                    GL11.glPopMatrix();
                }
                // Closes the body frame opened for the upper body, leaving only the outer offset
                // until the final pop.
                GL11.glPopMatrix();
            }
        }
        GL11.glPopMatrix();
    }

    public int compileList(ModelPart part)
    {
        // Compiles the part's geometry into a new display list without drawing it.
        int list = GL11.glGenLists(1);
        GL11.glNewList(list, GL11.GL_COMPILE);
        {
            part.drawPart();
        }
        GL11.glEndList();
        return list;
    }

}
