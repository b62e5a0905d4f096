/*
 * Collects a fast-buy bundle's values through chained setters: each one stores its argument and
 * returns this same instance, so a caller starts from builder() and sets values one call at a time
 * before reading them back through the getters.
 */
package unnamed;

import java.util.List;
import java.util.UUID;

/** A fast-buy bundle: its items, id, name, title, size and how many the player can buy; built a value at a time. */
public class Bundle {
    private List<BundleEntry> items;
    private UUID id;
    private String bundleName;
    private String title;
    private int size;
    private int amount;

    /**
     * Returns a new instance whose list, id and strings are null and whose size and amount are
     * zero until the setters fill them.
     */
    public static Bundle builder() {
        return new Bundle();
    }

    /**
     * Stores the caller's list reference, not a copy, so later changes to that list show through
     * getItems.
     */
    public Bundle items(List<BundleEntry> items) {
        this.items = items;
        return this;
    }

    public Bundle id(UUID id) {
        this.id = id;
        return this;
    }

    public Bundle bundleName(String bundleName) {
        this.bundleName = bundleName;
        return this;
    }

    public Bundle title(String title) {
        this.title = title;
        return this;
    }

    public Bundle size(int size) {
        this.size = size;
        return this;
    }

    public Bundle amount(int amount) {
        this.amount = amount;
        return this;
    }

    public List<BundleEntry> getItems() {
        return items;
    }

    public String getBundleName() {
        return bundleName;
    }

    public String getTitle() {
        return title;
    }

    public int getSize() {
        return size;
    }

    public int getAmount() {
        return amount;
    }
}
