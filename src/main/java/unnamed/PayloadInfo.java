package unnamed;

/** What a chunked payload of the Kryo link is. */
public class PayloadInfo {
}
