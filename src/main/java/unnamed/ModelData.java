package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A model as read from its .tlo file: its file name, its scale factor, its collision box if it has one, and its named
 * parts, each a run of triangles of five floats a vertex (x, y, z, u, v).
 */
public class ModelData {
    public final String name;
    public float scaleFactor = 1.0F;
    /** minX, minY, minZ, maxX, maxY, maxZ; null for a model without collision. */
    public float[] collisionBox;
    public final Map<String, float[]> parts = new LinkedHashMap<>();

    public ModelData(String name) {
        this.name = name;
    }
}
