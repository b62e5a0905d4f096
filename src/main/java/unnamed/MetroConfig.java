/*
 * Single shared instance of numeric settings, each marked with NbtKey and given a default. The
 * static block loads it once when the class initialises, reading from a JSON file under
 * config/shared/metro.
 */
package unnamed;

import java.io.File;

public class MetroConfig implements ConfigSource
{

    public static final MetroConfig INSTANCE = new MetroConfig();

    static {
        // Runs after INSTANCE is constructed, so its field defaults are already set and can be
        // replaced by loaded values.
        INSTANCE.load();
    }

    private MetroConfig()
    {

    }

    @NbtKey
    public double maxHealth = 100;

    @NbtKey
    public double minHealth = 50;

    @NbtKey
    public double growthRate = 2;

    @NbtKey
    public double dampening = 0.65;

    /**
     * The float literal widens to about 0.10000000149 as a double.
     */
    @NbtKey
    public double jitter = 0.1f;

    @NbtKey
    public double capacity = 100;

    @Override
    public File getConfigFile() {
        return new File("config/shared/metro/base_attributes.json");
    }
}
