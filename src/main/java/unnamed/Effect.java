package unnamed;

/** Named by the accessor and profile interfaces; it declares nothing of its own. */
public interface Effect {
    /** What an effect's position follows. */
    enum Mode {
        /** Nothing: it stays where it is put, or its followed entity moves it. */
        NONE
    }
}
