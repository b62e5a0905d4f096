package unnamed;

/** A part the client updates each tick; self is the part itself. */
public interface Updatable {
    void update();

    default Updatable self() {
        return this;
    }
}
