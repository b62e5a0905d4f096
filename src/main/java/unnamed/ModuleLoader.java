/*
 * Collects item modules from the public static fields of a class, then configures and registers
 * each one. loadFrom picks the fields whose declared type is MetroItem or a subclass. loadModule
 * copies settings and tags from a ModuleConfig named after the item, but only when
 * CommonUtils.isServerSide() is true. It then calls init, registers the item under its id and
 * appends it to the shared static modules list. A checked exception on one field is printed and
 * the loop continues with the next field.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ModuleLoader {

    public static final List<MetroItem> modules = Collections.synchronizedList(new ArrayList<>());

    public static void loadAll() {
        loadFrom(ClientItems.class);
    }

    public static void parseFlags(MetroItem m, String[] flags) {
        for (String s : flags) {
            // Entries are trimmed, so "A, B" yields A and B. Blank entries, such as the one
            // produced by splitting an empty tag string, are skipped.
            if (s.trim().length() > 0) {
                m.getTags().add(ItemTags.valueOf(s.trim()));
            }
        }
    }

    // loads every public static module field declared by the class
    public static void loadFrom(Class<?> clazz) {
        // getFields returns public fields, inherited ones included, and f.get(null) reads them as
        // static values.
        for (Field f : clazz.getFields()) {
            // The test uses the field's declared type, not the class of the object it holds.
            if (isSubclassOf(f.getType(), MetroItem.class)) {
                try {
                    loadModule((MetroItem) f.get(null));
                } catch (IllegalAccessException | NoSuchFieldException | IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Only the superclass chain is walked, comparing by identity. Interfaces are never visited, so
     * an interface passed as sub reaches null and returns false unless it is superType itself.
     */
    public static boolean isSubclassOf(Class<?> sub, Class<?> superType) {
        if (sub == null)
            return false;
        if (sub == superType)
            return true;
        else {
            return isSubclassOf(sub.getSuperclass(), superType);
        }
    }

    private static void loadModule(MetroItem v) throws IllegalAccessException, NoSuchFieldException, IOException {
        if (CommonUtils.isServerSide()) {
            ModuleConfig meta = new ModuleConfig(v.getName());
            meta.load();

            v.setState(meta.getState(), meta.isActive());
            v.setWeight(meta.getWeight());
            v.setPrice(meta.getPrice());
            v.setCategory(meta.getCategory());
            v.setDescription(meta.getDescription());
            v.setDisplayName(meta.getDisplayName());
            v.setTexture(meta.getTexture());

            parseFlags(v, meta.getTagList().split(","));
        }
        // init runs after the configuration has been applied, and the item is registered and
        // listed only once init returns normally.
        v.init();
        Registry.register(v, v.getId());
        modules.add(v);
    }

    /**
     * Returns the shared static list itself, so changes through it affect every caller.
     */
    public List<MetroItem> getModules() {
        return modules;
    }

}
