/*
 * Counter backed by a double whose additions are skipped near Double.MAX_VALUE instead of
 * overflowing.
 */
package unnamed;

public class DoubleCounter implements Counter {

    private double value;

    public DoubleCounter(double value) {
        this.value = value;
    }

    public void addValue(double value) {
        // The addition is skipped, not clamped: it only happens while the current value is below
        // MAX_VALUE minus the amount.
        if (this.value < Double.MAX_VALUE - value) this.value += value;
    }

    @Override
    public void increment() {
        addValue(1);
    }

    public Double getBoxedValue() {
        return value;
    }

    @Override
    public Number getValue() {
        return getBoxedValue();
    }
}
