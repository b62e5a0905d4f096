/*
 * Tickable2 whose tick does nothing and which returns itself as its own self.
 */
package unnamed;

public class NullTickable implements Tickable2 {

    @Override
    public Tickable2 getSelf() {
        return this;
    }

    @Override
    public void tick() {
        // Nothing to do
    }
}
