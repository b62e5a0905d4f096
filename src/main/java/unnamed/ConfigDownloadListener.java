/*
 * Turns downloaded bytes into a CompositeRenderer: it decodes them as US-ASCII JSON, builds layers
 * with ConfigParser, marks the result initialized and registers it under the config name.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;

public class ConfigDownloadListener implements UploadCallback
{
    public String configName;

    public ConfigDownloadListener(String configName)
    {
        this.configName = null;
        this.configName = configName;
    }

    @Override
    public void uploadFinished(String url, byte[] data, Throwable throwable)
    {
        // A missing body ends the call silently; the throwable argument is not examined.
        if (data == null)
        {
            return;
        }

        try
        {
            final String jsonLines = new String(data, StandardCharsets.US_ASCII);
            final JsonParser jsonParser = new JsonParser();
            final JsonElement jsonRoot = jsonParser.parse(jsonLines);
            final ConfigParser parser = new ConfigParser(configName);
            final CompositeRenderer composite = parser.parse(jsonRoot);

            if (composite != null)
            {
                composite.setInitialized(true);
                ConfigRegistry.register(configName, composite);
            }
        }
        catch (Exception e)
        {
            // Any parse or build failure is logged with the URL, and nothing is registered.
            GameUtil.logError("Error parsing configuration: " + url + ", " + e.getClass().getName() + ": " + e.getMessage());
        }
    }
}
