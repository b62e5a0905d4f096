package unnamed;

import com.google.gson.JsonDeserializer;

/** Builds a config object from its JSON; getId names the config and its file. */
public interface ConfigDeserializer extends JsonDeserializer<Object> {
    String getId();
}
