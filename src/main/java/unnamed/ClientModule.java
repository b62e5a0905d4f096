package unnamed;

/**
 * A part of the client that serves one kind of its state (see ScreenKind): loaded once, on first use.
 */
public interface ClientModule {
    /** The module that serves the kind: the object itself. */
    ClientModule getSelf();

    /** Called once, when the kind is first asked for its module. */
    void onLoad();
}
