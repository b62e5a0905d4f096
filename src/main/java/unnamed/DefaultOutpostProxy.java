package unnamed;

/** The client's side of the outpost container: it adds nothing to the common part. */
public class DefaultOutpostProxy implements OutpostProxy {
}
