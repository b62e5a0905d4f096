/*
 * Counter backed by an int whose additions stop instead of wrapping past Integer.MAX_VALUE.
 */
package unnamed;

public class IntCounter implements Counter {

    private int value;

    public IntCounter(int value) {
        this.value = value;
    }

    public int getIntValue() {
        return value;
    }

    public void addValue(int value) {
        // For example, at 2147483646 adding 1 is skipped because 2147483646 < 2147483646 is false,
        // so increments stop one below MAX_VALUE.
        if (this.value < Integer.MAX_VALUE - value) this.value += value;
    }

    @Override
    public void increment() {
        addValue(1);
    }

    public Integer getBoxedValue() {
        return value;
    }

    @Override
    public Number getValue() {
        return getBoxedValue();
    }
}
