package unnamed;

/** A point of a world as the scripts see it. */
public interface PositionApi {
}
