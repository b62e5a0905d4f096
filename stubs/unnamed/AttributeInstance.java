// Stand-in for the game's attribute value of one entity (host: Minecraft); it carries no modifiers.
package unnamed;

public class AttributeInstance {
    private double baseValue;

    public AttributeInstance(MobAttributes attribute) {
        this.baseValue = attribute.defaultValue;
    }

    public double getValue() {
        return baseValue;
    }

    public void setBaseValue(double baseValue) {
        this.baseValue = baseValue;
    }
}
