/*
 * A client module that returns itself and does nothing when loaded.
 */
package unnamed;

/** The client's perks module. */
public class PerksModule implements ClientModule {
    @Override
    public ClientModule getSelf() {
        return this;
    }

    @Override
    public void onLoad() {
    }
}
