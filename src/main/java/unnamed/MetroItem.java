package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The client's item: registered under the name it is made with, with its tags, description, display name, size in the
 * inventory grid, tier, rarity, weight and texture. The module loader configures and registers it.
 */
public class MetroItem extends ItemBase {
    private final String id;
    private final List<ItemTags> tags = new ArrayList<>();
    private String description = "";
    private String displayName;
    private int width = 1;
    private int height = 1;
    private ItemTier tier = ItemTier.BASIC;
    private LootRarity rarity = LootRarity.COMMON;
    private float weight;
    private int price;
    private String texture = "";
    private String state;
    private boolean active = true;

    public MetroItem(String name) {
        this.id = name;
        setName(name);
    }

    /** The name the item is registered under. */
    public String getId() {
        return id;
    }

    /** The item's tags; the list is the item's own, so callers may add to it. */
    public List<ItemTags> getTags() {
        return tags;
    }

    public void setTags(List<ItemTags> tags) {
        this.tags.clear();
        if (tags != null) this.tags.addAll(tags);
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /** The display name set for the item, else its name. */
    public String getBaseName() {
        return displayName != null ? displayName : getName();
    }

    @Override
    public String getDisplayName(ItemStack2 stack) {
        return getBaseName();
    }

    /** The cells the item takes in the inventory grid. */
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setTier(ItemTier tier) {
        this.tier = tier;
    }

    public LootRarity getRarity() {
        return rarity;
    }

    public void setRarity(LootRarity rarity) {
        this.rarity = rarity;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getTexture() {
        return texture;
    }

    public void setTexture(String texture) {
        this.texture = texture;
    }

    public void setState(String state, boolean active) {
        this.state = state;
        this.active = active;
    }

    /** Runs once the item is configured, before it is registered. */
    public void init() {
    }
}
