/*
 * Draws a five-part mob from loaded model files. Each part is compiled once per model instance
 * into a GL display list, and every frame the body is placed, scaled and flipped, then both arms
 * and both legs are rotated by a walk-cycle angle. Nested matrix pushes keep each limb's pivot and
 * rotation local to that limb.
 */
package unnamed;

import static org.lwjgl.opengl.GL11.*;

public class GuardianModel extends ModelBase
{
    /**
     * Static parts are loaded once, when the class is initialised, and shared by all instances.
     */
    public static final ModelPart BODY = ModelLoader.load(new ResourceLocation("redshop:textures/models/mobs/Guardian/body.tlo"));
    public static final ModelPart LEFT_ARM = ModelLoader.load(new ResourceLocation("redshop:textures/models/mobs/Guardian/leftarm.tlo"));
    public static final ModelPart LEFT_LEG = ModelLoader.load(new ResourceLocation("redshop:textures/models/mobs/Guardian/leftleg.tlo"));
    public static final ModelPart RIGHT_ARM = ModelLoader.load(new ResourceLocation("redshop:textures/models/mobs/Guardian/rightarm.tlo"));
    public static final ModelPart RIGHT_LEG = ModelLoader.load(new ResourceLocation("redshop:textures/models/mobs/Guardian/rightleg.tlo"));
    /**
     * Field initialisers run in the constructor and issue GL calls, so a model must be created on
     * a thread with a current GL context.
     */
    private final int bodyList = compileModel(BODY);
    private final int leftArmList = compileModel(LEFT_ARM);
    private final int leftLegList = compileModel(LEFT_LEG);
    private final int rightArmList = compileModel(RIGHT_ARM);
    private final int rightLegList = compileModel(RIGHT_LEG);
    @Override
    public void render(EntityPlayer entity, float swing, float swingAmount, float age, float yaw, float pitch, float scale)
    {

        // Ranges over plus or minus 1.4*swingAmount; at swing 0 and swingAmount 1, cos(pi) gives
        // -1.4, so each arm turns -14 degrees of yaw and -28 of pitch and each leg +42.
        float limbAngle = MathHelper.cos(swing * 0.6662F + (float)Math.PI) * 1.4F * swingAmount;
        glPushMatrix();
        glTranslatef(0.f,0.975f,-0.3f);
        glScaled(0.5f,0.5f,0.5f);
        glPushMatrix();
        glTranslatef(0.f,1.5f,0.75f);
        // Rotating 180 degrees about X turns the body and every limb drawn inside this matrix
        // upside down.
        glRotatef(180.f,1.f,0.f,0.f);
        glCallList(bodyList);

        glPushMatrix();
        glTranslatef(0.08f, 1.745f, 0.575f);
        // Both arms use the same sign, so they swing together rather than alternating.
        glRotatef(limbAngle * 10.0F, 0.0F, 1.0F, 0.0F);
        glRotatef(limbAngle * 20.0F, 1.0F, 0.0F, 0.0F);
        glCallList(leftArmList);
        glPopMatrix();
        glPushMatrix();
        glTranslatef(-0.08f, 1.745f, 0.575f);
        glRotatef(limbAngle * 10.0F, 0.0F, 1.0F, 0.0F);
        glRotatef(limbAngle * 20.0F, 1.0F, 0.0F, 0.0F);
        glCallList(rightArmList);
        glPopMatrix();

        glPushMatrix();
        glTranslatef(-0.08f, 1.778f, -0.675f);
        glRotatef(-limbAngle * 30.0F, 1.0F, 0.0F, 0.0F);
        glCallList(rightLegList);
        glPopMatrix();
        glPushMatrix();
        glTranslatef(0.095f, 1.78f, -0.675f);
        glRotatef(-limbAngle * 30.0F, 1.0F, 0.0F, 0.0F);
        glCallList(leftLegList);
        glPopMatrix();
        // These two pops balance the two outer pushes; leaving one out would corrupt the matrix
        // for whatever renders next.
        glPopMatrix();
        glPopMatrix();
    }

    /**
     * Records drawPart's GL commands into a new list in compile mode without drawing them, and
     * returns the list id for glCallList.
     */
    public int compileModel(ModelPart part) {
        int i = glGenLists(1);
        glNewList(i, GL_COMPILE);
        part.drawPart();
        glEndList();
        return i;
    }
}
