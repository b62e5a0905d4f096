/*
 * Mutable numeric counter, saved through CounterAdapter as a tagged pair.
 */
package unnamed;

@SerializedWith(adapter = CounterAdapter.class)
public interface Counter {

    void increment();

    Number getValue();

}
