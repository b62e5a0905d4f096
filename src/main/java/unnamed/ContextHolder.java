/*
 * Base for objects tied to an owner fixed at construction, leaving activation and deactivation to
 * subclasses.
 */
package unnamed;

public abstract class ContextHolder {
    private final Owner owner;

    ContextHolder(Owner owner) {
        this.owner = owner;
    }

    public Owner getOwner() {
        return owner;
    }

    public abstract void onActivate();
    public abstract void onDeactivate();
}
