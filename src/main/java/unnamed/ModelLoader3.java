package unnamed;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The list of block models, read from {@code advancedblocks:models/models.json}: for each, its model name (the .tlo
 * and .tld files under advancedblocks:models/), the name shown for it, its type and the texture maps it has. A model
 * is loaded the first time it is asked for.
 */
public class ModelLoader3 {
    public static final ResourceLocation MODEL_LIST = new ResourceLocation("advancedblocks:models/models.json");

    private static List<Entry> entries = new ArrayList<>();

    /** One model of the list. */
    public static class Entry {
        private String model;
        private String name;
        private ModelType type = ModelType.ADVANCED;
        private boolean emissive;
        private float emissiveLevel;
        private boolean roughness;
        private boolean metalness;
        private boolean normal;
        private transient BlockModel loaded;

        public String getModelName() {
            return model;
        }

        public String getName() {
            return name;
        }

        public synchronized BlockModel getModel() {
            if (loaded == null) {
                loaded = new TloBlockModel(model, type, emissive, emissiveLevel, roughness, metalness, normal);
            }
            return loaded;
        }
    }

    /** Reads the model list; no list is no models. A model already loaded stays the one of its name. */
    public static void loadEntries() {
        Entry[] read = new Gson().fromJson(String.join("\n", ResourceReader.readLines(MODEL_LIST)), Entry[].class);
        List<Entry> list = new ArrayList<>(read == null ? List.of() : Arrays.asList(read));
        for (Entry entry : list) {
            for (Entry old : entries) {
                if (old.model.equals(entry.model)) entry.loaded = old.loaded;
            }
        }
        entries = list;
    }

    public static List<Entry> getEntries() {
        return entries;
    }

    /** The model of that name, or null when the list has none. */
    public static BlockModel getModel(String modelName) {
        for (Entry entry : entries) {
            if (entry.getModelName().equals(modelName)) {
                return entry.getModel();
            }
        }
        return null;
    }

    /** The entry the model was made from, or null. */
    public static Entry getEntry(BlockModel model) {
        for (Entry entry : entries) {
            if (entry.loaded == model) {
                return entry;
            }
        }
        return null;
    }
}
