/*
 * Holds the betterfoliage config section. The nested deserializer, with id "betterfoliage", turns
 * a JSON object into a BetterFoliageConfig whose rotation flag defaults to true when the key is
 * absent.
 */
package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class BetterFoliageConfig implements ConfigData {
	public boolean rotation;

	public static class BetterFoliageDeserializer implements ConfigDeserializer {
		@Override
		public String getId() {
			return "betterfoliage";
		}

		public BetterFoliageConfig parseConfig(JsonElement element, Type type, JsonDeserializationContext jdc) throws JsonParseException {
			BetterFoliageConfig bfConfig = new BetterFoliageConfig();

			// getAsJsonObject throws if the element is not a JSON object, so a wrongly shaped
			// section fails to parse instead of yielding defaults.
			JsonObject read = element.getAsJsonObject();

			bfConfig.rotation = JsonUtils.getBoolean(read, "rotation", true);

			return bfConfig;
		}

		public Object deserialize(JsonElement element, Type type, JsonDeserializationContext jdc) throws JsonParseException {
			return parseConfig(element, type, jdc);
		}
	}
}
