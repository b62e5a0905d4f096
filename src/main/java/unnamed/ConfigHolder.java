package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

@Deprecated
public interface ConfigHolder extends ConfigBase {
    /**
     * With createIfMissing, a missing file is first written from the instance's current values.
     * Values are then assigned to fields by field name, each read as its field's type. A file that cannot be read or
     * parsed leaves every field on its current value.
     */
    default void loadFrom(ConfigHolder instance, File file) {
        try {
            if (createIfMissing() && !file.exists()) {
                save(instance);
            }
            String line;
            // Lines keep their breaks, so a // comment ends with its line.
            String out = "";
            try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                while ((line = reader.readLine()) != null) {
                    out = out.concat(line).concat("\n");
                }
            }
            ConfigParser2 parser = new ConfigParser2(out);
            parser.parse();
            ConfigValues data = parser.getData();
            Gson gson = new Gson();
            for (Class clazz : CommonUtils.getHierarchy(instance.getClass())) {
                // An annotated class includes all of its declared fields.
                boolean isAllOn = clazz.getAnnotationsByType(NbtKey.class).length > 0;
                for (Field field : clazz.getDeclaredFields()) {
                    if (isAllOn || field.getAnnotationsByType(NbtKey.class).length > 0) {
                        // A key that is absent or null leaves the field's current value untouched.
                        if (data.getValues().get(field.getName()) == null) {
                            continue;
                        }
                        // The parsed value is read again as the field's declared type (lists of
                        // tracks, vectors, numbers); final and private fields are set too.
                        field.setAccessible(true);
                        field.set(instance, gson.fromJson(gson.toJsonTree(data.getValues().get(field.getName())), field.getGenericType()));
                    }
                }
            }
        } catch (IOException | IllegalAccessException | JsonParseException e) {
            e.printStackTrace();
        }
    }

    default void load(ConfigHolder instance) {
        loadFrom(instance, getFile());
    }

    /**
     * Collects non-null selected fields by name. Comments come only from non-empty field-level
     * keys.
     */
    default void save(ConfigHolder instance) {
        Map<String, String> commentMap = new HashMap<>();
        Map<String, Object> dataMap = new HashMap<>();
        try {
            for (Class clazz : CommonUtils.getHierarchy(instance.getClass())) {
                boolean isAllOn = clazz.getAnnotationsByType(NbtKey.class).length > 0;
                for (Field field : clazz.getDeclaredFields()) {
                    NbtKey[] annotations= field.getAnnotationsByType(NbtKey.class);
                    if (isAllOn || annotations.length > 0) {
                        field.setAccessible(true);
                        // Null fields are left out of the file, so a later load keeps whatever
                        // value those fields already hold.
                        if (field.get(instance) == null) {
                            continue;
                        }
                        dataMap.put(field.getName(), field.get(instance));
                        // A class-level annotation selects fields but never supplies a comment.
                        if (annotations.length > 0 && !annotations[0].key().equals("")) {
                            commentMap.put(field.getName(), annotations[0].key());
                        }
                    }
                }
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        new ConfigWriter(getFile(), dataMap, commentMap, isSilent()).write();
    }

    File getFile();

    default boolean createIfMissing() {
        return false;
    }

    default boolean isSilent() {
        return false;
    }
}
