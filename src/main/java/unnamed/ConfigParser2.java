/*
 * Holds config text and turns it into ConfigValues when parse is called; getData returns null
 * until then. Gson fills a LinkedHashMap so keys keep their file order, and input that parses to
 * nothing, such as empty text, yields an empty map.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;
import java.util.Map;

/** Parses a config written by ConfigWriter: a JSON object, comments allowed. */
public class ConfigParser2 {
    private final String text;
    private ConfigValues data;

    public ConfigParser2(String text) {
        this.text = text;
    }

    public void parse() {
        Map<String, Object> values = new Gson().fromJson(text, new TypeToken<LinkedHashMap<String, Object>>() { }.getType());
        data = new ConfigValues(values == null ? new LinkedHashMap<>() : values);
    }

    public ConfigValues getData() {
        return data;
    }
}
