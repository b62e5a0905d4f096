/*
 * A single stat value with an optional upper bound, kept at or above zero. A max of -1 means
 * uncapped.
 */
package unnamed;

import java.io.Serializable;

@Persist
public class Stat implements Serializable {

    private final StatType type;
    private double value, max = -1;

    public Stat(StatType type) {
        this.type = type;
    }

    public Stat(StatType type, double value) {
        this.type = type;
        this.value = value;
    }

    public Stat(StatType type, double value, double max) {
        this.type = type;
        this.value = value;
        this.max = max;
    }

    public StatType getType() {
        return type;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        // For example, with max 100, setValue(150) stores 100 and setValue(-5) stores 0; with max
        // -1 only the lower bound applies.
        if (max != -1 && value > max) value = max;
        this.value = value >= 0 ? value : 0;
    }

    public void increase(double toadd) {
        // Nothing happens when the value already equals max. Otherwise, with max 100 and value 95,
        // increase(10) gives 100.
        if (value != max) setValue(max == -1 ? value + toadd : Math.min(value + toadd, max));
    }

    public void setMax(double max) {
        this.max = max;
    }

    public void reset() {
        // Reset uses the type's base value directly, without the max or zero clamp of setValue.
        this.value = type.getBaseValue();
    }

    // used for stat spending
    public boolean spend(double cost) {
        // For example, value 10 spends 4 to become 6 and returns true; spending 12 returns false
        // and leaves 10 unchanged.
        if (value >= cost) {
            setValue(value - cost);
            return true;
        }
        return false;
    }

    public double getMax() {
        return max;
    }
}
