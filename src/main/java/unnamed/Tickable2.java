package unnamed;

/** Something ticked by its holder; getSelf returns the instance to tick. */
public interface Tickable2 {
    Tickable2 getSelf();

    void tick();
}
