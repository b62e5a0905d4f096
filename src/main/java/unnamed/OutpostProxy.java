package unnamed;

/** The outpost container's side-specific part. */
public interface OutpostProxy {
}
