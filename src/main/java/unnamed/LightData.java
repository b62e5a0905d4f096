package unnamed;

import org.lwjgl.util.vector.Vector3f;

/** One light: the block it is at, its colour and its power (how far it reaches, in blocks). */
public class LightData {
    public final Vector3f position = new Vector3f();
    public final Vector3f color;
    public float power;

    public LightData(float red, float green, float blue, float power) {
        this.color = new Vector3f(red, green, blue);
        this.power = power;
    }
}
