package unnamed;

/** The server sets a light's values: power, then red, green and blue; a block without a light gets one. */
public class TransformMessageHandler extends BlockLightHandler<TransformMessage> {
    @Override
    public Packet2 computeDay(TransformMessage message, LightContext context) {
        LightData light = LightStorage.get(message.getX(), message.getY(), message.getZ());
        if (light == null) {
            light = new LightData(0.0F, 0.0F, 0.0F, 0.0F);
        }
        light.power = message.getOffsetX();
        light.color.set(message.getOffsetY(), message.getScaleX(), message.getScaleY());
        LightStorage.put(message.getX(), message.getY(), message.getZ(), light);
        return null;
    }
}
