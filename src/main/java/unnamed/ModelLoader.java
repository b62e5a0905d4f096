/*
 * Parses a .tlo model resource line by line into ModelData. Scale and collision lines set those
 * fields, o and g lines switch the current part, v and vt lines collect positions and texture
 * coordinates, and f lines turn each face into triangles appended to the current part. The static
 * load wraps the same parsing in a ModelPart.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Loads model parts from .tlo resources. */
public class ModelLoader {
    /** The mob model part of the .tlo resource, its parts read. */
    public static ModelPart load(ResourceLocation location) {
        return new ModelPart(location);
    }

    private final ResourceLocation location;

    public ModelLoader(ResourceLocation location) {
        this.location = location;
    }

    public ModelData load() {
        String path = location.getPath();
        // The model's name is the text after the last '/', or the whole path when it has none.
        ModelData data = new ModelData(path.substring(path.lastIndexOf('/') + 1));
        List<float[]> positions = new ArrayList<>();
        List<float[]> uvs = new ArrayList<>();
        // Faces before any o or g line go to "default", and a later o or g naming a part already
        // seen appends to that part's list.
        String part = "default";
        Map<String, List<Float>> triangles = new LinkedHashMap<>();
        for (String line : ResourceReader.readLines(location)) {
            // A blank line splits to one empty word, which the default case ignores.
            String[] words = line.trim().split("\\s+");
            switch (words[0]) {
                case "scale" -> data.scaleFactor = Float.parseFloat(words[1]);
                case "collision" -> data.collisionBox = floats(words, 6);
                case "o", "g" -> part = words.length > 1 ? words[1] : "default";
                case "v" -> positions.add(floats(words, 3));
                case "vt" -> uvs.add(floats(words, 2));
                case "f" -> {
                    List<Float> values = triangles.computeIfAbsent(part, name -> new ArrayList<>());
                    // Fan triangulation around the first vertex: "f 1 2 3 4" gives triangles
                    // (1,2,3) and (1,3,4), so 6 vertices and 30 floats.
                    for (int corner = 2; corner + 1 < words.length; corner++) {
                        for (String vertex : new String[] {words[1], words[corner], words[corner + 1]}) {
                            String[] index = vertex.split("/");
                            // Indices refer only to the vertices read so far, so a face must come
                            // after the v and vt lines it uses.
                            float[] position = positions.get(index(index[0], positions.size()));
                            // A vertex without a texture index, such as "3" or "3//2", gets u = v
                            // = 0.
                            float[] uv = index.length > 1 && !index[1].isEmpty() ? uvs.get(index(index[1], uvs.size())) : new float[2];
                            for (float value : new float[] {position[0], position[1], position[2], uv[0], uv[1]}) values.add(value);
                        }
                    }
                }
                default -> {
                }
            }
        }
        // Parts keep the order in which their first face appeared, and a part with no faces is
        // left out.
        triangles.forEach((name, values) -> {
            float[] joined = new float[values.size()];
            for (int i = 0; i < joined.length; i++) joined[i] = values.get(i);
            data.parts.put(name, joined);
        });
        return data;
    }

    private static float[] floats(String[] words, int count) {
        float[] values = new float[count];
        for (int i = 0; i < count; i++) values[i] = Float.parseFloat(words[i + 1]);
        return values;
    }

    private static int index(String word, int size) {
        int index = Integer.parseInt(word);
        // Positive indices are 1-based ("3" gives 2), and negative ones count back from the end
        // (-1 with 5 positions gives 4).
        return index < 0 ? size + index : index - 1;
    }
}
