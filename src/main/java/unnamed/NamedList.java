/*
 * Keeps NamedEntry items in a synchronized list shared across threads. Each method locks the list
 * object itself, which is the same lock the synchronized wrapper uses. Because of this, the
 * iteration in anyMatch and forEachItem cannot interleave with an add from another thread.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

public class NamedList<T extends NamedEntry> {

    public final List<T> items = Collections.synchronizedList(new ArrayList<>());

    public boolean anyMatch(Function<T, Boolean> test) {
        synchronized (items) {
            return ListUtils.anyMatch(items, test);
        }
    }

    public void forEachItem(Consumer<T> consumer) {
        synchronized (items) {
            items.forEach(consumer);
        }
    }

    public void add(T item) {
        synchronized (items) {
            items.add(item);
        }
    }

    public T findByName(String name) {
        synchronized (items) {
            // Names match ignoring case, so "Foo" finds an item named "foo".
            return ListUtils.find(items, item -> item.getName().equalsIgnoreCase(name));
        }
    }

    /**
     * This locks the NamedList object, not the list, and returns the live list. Callers that
     * iterate it must hold the list's own lock.
     */
    public synchronized List<T> getItems() {
        return items;
    }

}
