// Stand-in for the engine's JSON field helpers (host: Minecraft).
package unnamed;

import com.google.gson.JsonObject;

public class JsonUtils {
    /** The boolean field, or the default when the object has no such field. */
    public static boolean getBoolean(JsonObject object, String name, boolean defaultValue) {
        return object.has(name) ? object.get(name).getAsBoolean() : defaultValue;
    }
}
