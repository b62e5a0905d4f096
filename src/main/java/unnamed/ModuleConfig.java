/*
 * Holds one item's server settings, with defaults, and overwrites them from
 * config/modules/NAME.json when load is called. Gson parses the file into a second instance, and
 * each setting is copied from it, so a key absent from the JSON keeps the default that instance's
 * initializer gives. getCategory maps the configured label to one of the client's creative tabs.
 */
package unnamed;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The server's settings of one item, read from config/modules/NAME.json: its state, weight, price, creative tab label,
 * description, display name, texture and comma-separated tags. An item without a file keeps these defaults.
 */
public class ModuleConfig {
    /**
     * Transient, so Gson neither reads nor writes the name, and the parsed copy carries none.
     */
    private final transient String name;
    private String state = "";
    private boolean active = true;
    private float weight;
    private int price;
    private String category = "";
    private String description = "";
    private String displayName = "";
    private String texture = "";
    private String tags = "";

    public ModuleConfig(String name) {
        this.name = name;
    }

    /**
     * Gson builds its copy through this constructor, which is why the field defaults also apply to
     * keys the file leaves out.
     */
    private ModuleConfig() {
        this(null);
    }

    public void load() throws IOException {
        File file = new File("config/modules", name + ".json");
        // Without a file, every setting stays at its default.
        if (!file.isFile()) return;
        try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            ModuleConfig read = new Gson().fromJson(reader, ModuleConfig.class);
            // An empty file makes Gson return null, which leaves the defaults in place.
            if (read == null) return;
            state = read.state;
            active = read.active;
            weight = read.weight;
            price = read.price;
            category = read.category;
            description = read.description;
            displayName = read.displayName;
            texture = read.texture;
            tags = read.tags;
        }
    }

    public String getState() {
        return state;
    }

    public boolean isActive() {
        return active;
    }

    public float getWeight() {
        return weight;
    }

    public int getPrice() {
        return price;
    }

    /** The client's creative tab with the configured label, or none. */
    public CreativeTab getCategory() {
        // Labels are compared exactly, in this order, and the first match wins. An empty or
        // unknown label gives null.
        for (CreativeTab tab : new CreativeTab[] {GameClient.mainTab, GameClient.defaultTab, GameClient.miscCategory,
                GameClient.equipmentCategory, GameClient.suppliesCategory, GameClient.questCategory}) {
            if (tab.getLabel().equals(category)) return tab;
        }
        return null;
    }

    public String getDescription() {
        return description;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getTexture() {
        return texture;
    }

    /**
     * Returns the raw comma-separated string without splitting it.
     */
    public String getTagList() {
        return tags;
    }
}
