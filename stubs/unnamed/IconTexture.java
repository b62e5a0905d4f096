// Stand-in for the game's model part (host: Minecraft's model renderer): keeps its boxes and the point it turns about;
// placing a part on it moves the matrix by that point, drawing draws nothing and counts the draws.
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class IconTexture {
    public float rotationPointX;

    public float rotationPointY;

    public float rotationPointZ;

    /** Each box as x, y, z, width, height, depth. */
    public final List<float[]> boxes = new ArrayList<>();

    public int renders;

    public void setRotationPoint(float x, float y, float z) {
        rotationPointX = x;
        rotationPointY = y;
        rotationPointZ = z;
    }

    public void addBox(float x, float y, float z, int width, int height, int depth) {
        boxes.add(new float[] {x, y, z, width, height, depth});
    }

    /** Moves the matrix to this part, so what is drawn next sits on it. */
    public void postRender(float scale) {
        GL11.glTranslatef(rotationPointX * scale, rotationPointY * scale, rotationPointZ * scale);
    }

    public void render(float scale) {
        renders++;
    }

    /** Another name of postRender. */
    public void applyScale(float scale) {
        postRender(scale);
    }
}
