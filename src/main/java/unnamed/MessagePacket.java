package unnamed;

/** A message of the Kryo link. */
public class MessagePacket {
}
