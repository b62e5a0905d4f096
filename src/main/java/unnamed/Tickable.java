/*
 * Something that advances by one step on each tick() call.
 */
package unnamed;

public interface Tickable {

    void tick();

}
