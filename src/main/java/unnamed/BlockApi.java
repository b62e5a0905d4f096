package unnamed;

/** A block of a world as the scripts see it. */
public interface BlockApi {
}
