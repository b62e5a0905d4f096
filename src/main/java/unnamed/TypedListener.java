/*
 * Listener narrowed to Event subtypes; it adds no members of its own.
 */
package unnamed;

public interface TypedListener<T extends Event> extends Listener<T> {
    
}
