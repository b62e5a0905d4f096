/*
 * Lazily created single instance that owns a message channel and registers its packet handlers
 * with increasing ids.
 */
package unnamed;

import cpw.mods.fml.relauncher.Side;

public class VoipNetwork {

  private static VoipNetwork instance;

  public static VoipNetwork getInstance() {
    if (instance == null) {
      instance = new VoipNetwork();
    }
    return instance;
  }

  private LightRegistry channel;

  public LightRegistry getChannel() {
    return channel;
  }

  private int nextPacketId = 0;

  /**
   * getChannel returns null until init has run; init creates the channel and registers VoipPacket
   * for the client side.
   */
  public void init() {
    channel = LightingEngine.INSTANCE.createRegistry("voipchat".toUpperCase());

    this.registerMessage(VoipPacket.Handler.class, VoipPacket.class, Side.CLIENT);
  }

  /**
   * Each registration takes the current id and then advances it, so ids start at 0 and follow
   * registration order.
   */
  private <REQ extends Packet2, REPLY extends Packet2> void registerMessage(Class<? extends LightHandler<REQ, REPLY>> messageHandler, Class<REQ> requestMessageType, Side side) {
    channel.registerHandler(messageHandler, requestMessageType, nextPacketId, side);
    this.nextPacketId++;
  }
}
