package unnamed;

/** What a ContextHolder or a TextSignalAccess is bound to. */
public interface Owner {
}
