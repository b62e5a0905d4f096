package unnamed;

/**
 * Base of a client-side part that the client's main mod registers on the game bus.
 */
public abstract class ClientModuleBase {
}
