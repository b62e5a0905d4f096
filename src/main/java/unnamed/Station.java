package unnamed;

/** A station a trader stands at, by name. */
public record Station(String name) {
}
