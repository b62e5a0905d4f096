package unnamed;

/** A packet of a custom-payload channel: its registry numbers it, its subtypes write or handle its body. */
public interface Packet {
}
