package unnamed;

import org.lwjgl.util.vector.Vector3f;

/** A position, rotation, scale or speed triple of a renderer's config. */
public class TransformVector extends Vector3f {
    public TransformVector(float x, float y, float z) {
        super(x, y, z);
    }
}
