// Stand-in for the mod loader's network message handler (host: FML): handles a message, may return a reply.
package unnamed;

public interface LightHandler<REQ extends Packet2, REPLY extends Packet2> {
    REPLY compute(REQ message, LightContext context);
}
