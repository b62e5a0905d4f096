package unnamed;

import java.util.Map;

/** The values a ConfigParser2 read, by key. */
public class ConfigValues {
    private final Map<String, Object> values;

    public ConfigValues(Map<String, Object> values) {
        this.values = values;
    }

    public Map<String, Object> getValues() {
        return values;
    }
}
