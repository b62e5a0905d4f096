package unnamed;

/** Something the client updates each tick. */
public interface Updatable {
    void update();

    /** The part itself. */
    default Updatable self() {
        return this;
    }
}
