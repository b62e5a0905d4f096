package unnamed;

/** The server adds a light at a block (white, power 10, until it sends the light's values) or removes it. */
public class KindedMessageHandler extends BlockLightHandler<KindedMessage> {
    @Override
    public Packet2 computeDay(KindedMessage message, LightContext context) {
        if (message.getKind() != ItemKind.Add) {
            LightStorage.remove(message.getX(), message.getY(), message.getZ());
        } else if (LightStorage.get(message.getX(), message.getY(), message.getZ()) == null) {
            LightStorage.put(message.getX(), message.getY(), message.getZ(), new LightData(1.0F, 1.0F, 1.0F, 10.0F));
        }
        return null;
    }
}
