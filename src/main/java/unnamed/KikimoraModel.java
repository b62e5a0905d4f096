/*
 * Draws a five-part mob from loaded model files, each part compiled once per instance into a GL
 * display list. Every frame the model is placed, scaled to 0.8, flipped, and its arms and legs
 * rotated by a walk-cycle angle. Left and right limbs turn in opposite directions, so they
 * alternate while walking.
 */
package unnamed;

import static org.lwjgl.opengl.GL11.*;

public class KikimoraModel extends ModelBase
{
    public static final ModelPart BODY = ModelLoader.load(new ResourceLocation("redshop:textures/models/mobs/kikimora/body.tlo"));
    public static final ModelPart LEFT_ARM = ModelLoader.load(new ResourceLocation("redshop:textures/models/mobs/kikimora/leftarm.tlo"));
    public static final ModelPart LEFT_LEG = ModelLoader.load(new ResourceLocation("redshop:textures/models/mobs/kikimora/leftleg.tlo"));
    public static final ModelPart RIGHT_ARM = ModelLoader.load(new ResourceLocation("redshop:textures/models/mobs/kikimora/rightarm.tlo"));
    public static final ModelPart RIGHT_LEG = ModelLoader.load(new ResourceLocation("redshop:textures/models/mobs/kikimora/rightleg.tlo"));
    /**
     * GL calls happen during construction, so the model must be built where a GL context is
     * current.
     */
    private final int bodyList = compileModel(BODY);
    private final int leftArmList = compileModel(LEFT_ARM);
    private final int leftLegList = compileModel(LEFT_LEG);
    private final int rightArmList = compileModel(RIGHT_ARM);
    private final int rightLegList = compileModel(RIGHT_LEG);
    @Override
    public void render(EntityPlayer entity, float swing, float swingAmount, float age, float yaw, float pitch, float scale)
    {

        // With swing 0 and swingAmount 1 the angle is -1.4, giving the left arm -14 degrees of yaw
        // and -28 of pitch, and the right arm +14 and +28.
        float limbAngle = MathHelper.cos(swing * 0.6662F + (float)Math.PI) * 1.4F * swingAmount;
        glPushMatrix();
        glTranslatef(0.f,1.025f,-0.5f);
        glScalef(0.8f,0.8f,0.8f);
        glPushMatrix();
        glTranslatef(0.f,1.5f,0.75f);
        glRotatef(180.f,1.f,0.f,0.f);
        glCallList(bodyList);
        glPushMatrix();
        // Both arms share this pivot and differ only in rotation sign.
        glTranslatef(0.f, 1.9f, 0.15f);
        glRotatef(limbAngle * 10.0F, 0.0F, 1.0F, 0.0F);
        glRotatef(limbAngle * 20.0F, 1.0F, 0.0F, 0.0F);
        glCallList(leftArmList);
        glPopMatrix();
        glPushMatrix();
        glTranslatef(0.f, 1.9f, 0.15f);
        glRotatef(-limbAngle * 10.0F, 0.0F, 1.0F, 0.0F);
        glRotatef(-limbAngle * 20.0F, 1.0F, 0.0F, 0.0F);
        glCallList(rightArmList);
        glPopMatrix();

        glPushMatrix();
        // Both legs share this pivot. For limbAngle -1.4, the right leg turns +42 degrees and the
        // left leg -42.
        glTranslatef(0.f, 1.9175f, -0.475f);
        glRotatef(-limbAngle * 30.0F, 1.0F, 0.0F, 0.0F);
        glCallList(rightLegList);
        glPopMatrix();
        glPushMatrix();
        glTranslatef(0.f, 1.9175f, -0.475f);
        glRotatef(limbAngle * 30.0F, 1.0F, 0.0F, 0.0F);
        glCallList(leftLegList);
        glPopMatrix();
        glPopMatrix();
        glPopMatrix();
    }

    /**
     * Compiles drawPart's commands into one new display list and returns its id for later
     * glCallList.
     */
    public int compileModel(ModelPart part) {
        int i = glGenLists(1);
        glNewList(i, GL_COMPILE);
        part.drawPart();
        glEndList();
        return i;
    }
}
