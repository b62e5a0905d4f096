/*
 * Holds a name and a float weight, both final and set once in the constructor.
 */
package unnamed;

public class NamedValue {
    private final String name;
    private final float weight;

    public NamedValue(String name, float weight) {
        this.name = name;
        this.weight = weight;
    }

    public String getName() {
        return name;
    }

    public float getWeight() {
        return weight;
    }
}
