package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Loads model parts from .tlo resources. */
public class ModelLoader {
    public static ModelPart load(ResourceLocation location) {
        return new ModelPart(location);
    }

    private final ResourceLocation location;

    public ModelLoader(ResourceLocation location) {
        this.location = location;
    }

    public ModelData load() {
        String path = location.getPath();
        ModelData data = new ModelData(path.substring(path.lastIndexOf('/') + 1));
        List<float[]> positions = new ArrayList<>();
        List<float[]> uvs = new ArrayList<>();
        String part = "default";
        for (String line : ResourceReader.readLines(location)) {
            String[] words = line.trim().split("\\s+");
            switch (words[0]) {
                case "scale" -> data.scaleFactor = Float.parseFloat(words[1]);
                case "collision" -> data.collisionBox = floats(words, 6);
                case "o", "g" -> part = words.length > 1 ? words[1] : "default";
                case "v" -> positions.add(floats(words, 3));
                case "vt" -> uvs.add(floats(words, 2));
                case "f" -> {
                    List<Float> triangles = new ArrayList<>();
                    for (int corner = 2; corner + 1 < words.length; corner++) {
                        for (String vertex : new String[] {words[1], words[corner], words[corner + 1]}) {
                            String[] index = vertex.split("/");
                            float[] position = positions.get(index(index[0], positions.size()));
                            float[] uv = index.length > 1 && !index[1].isEmpty() ? uvs.get(index(index[1], uvs.size())) : new float[2];
                            for (float value : new float[] {position[0], position[1], position[2], uv[0], uv[1]}) triangles.add(value);
                        }
                    }
                    float[] old = data.parts.getOrDefault(part, new float[0]);
                    float[] joined = java.util.Arrays.copyOf(old, old.length + triangles.size());
                    for (int i = 0; i < triangles.size(); i++) joined[old.length + i] = triangles.get(i);
                    data.parts.put(part, joined);
                }
                default -> {
                }
            }
        }
        return data;
    }

    private static float[] floats(String[] words, int count) {
        float[] values = new float[count];
        for (int i = 0; i < count; i++) values[i] = Float.parseFloat(words[i + 1]);
        return values;
    }

    private static int index(String word, int size) {
        int index = Integer.parseInt(word);
        return index < 0 ? size + index : index - 1;
    }
}
