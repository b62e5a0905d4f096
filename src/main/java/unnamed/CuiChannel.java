package unnamed;

import io.netty.buffer.Unpooled;

import java.nio.charset.StandardCharsets;

/**
 * The selection channel. Both ways a payload is one text message, its fields split by '|'. The
 * server's messages build the current selection: "s|shape" starts a new shape (cuboid, cylinder,
 * ellipsoid or polygon2d; any other draws nothing), "p|id|x|y|z" sets a cuboid corner,
 * "e|id|x|y|z" an ellipsoid's centre (0) or radii (1), "cyl|x|y|z|radiusX|radiusZ" a cylinder's
 * centre and radii, "p2|id|x|z" a polygon corner and "mm|min|max" the height range. Other messages,
 * malformed ones and any before the first shape are ignored.
 */
public class CuiChannel {
    public static final String NAME = "WECUI";

    final EventChannel channel = LightingEngine.INSTANCE.newChannel(NAME);

    public CuiChannel() {
        channel.register(this);
    }

    public void send(String message) {
        channel.sendToServer(new CustomPayloadPacket(
                new PayloadBuffer(Unpooled.copiedBuffer(message, StandardCharsets.UTF_8)), NAME));
    }

    @SubscribeEvent
    public void onMessage(NetworkEvent.ClientCustomPacket event) {
        if (NAME.equals(event.packet.getChannel())) {
            receive(event.packet.getPayload().toString(StandardCharsets.UTF_8));
        }
    }

    public void receive(String message) {
        String[] parts = message.split("\\|");
        Selection selection = WeCuiClient.currentSelection;
        try {
            switch (parts[0]) {
                case "s" -> WeCuiClient.currentSelection = create(parts[1]);
                case "p", "e" -> {
                    if (selection != null) selection.setPoint(num(parts[1]), num(parts[2]), num(parts[3]), num(parts[4]));
                }
                case "p2" -> {
                    if (selection != null) selection.setPoint(num(parts[1]), num(parts[2]), 0, num(parts[3]));
                }
                case "cyl" -> {
                    if (selection != null) {
                        selection.setPoint(0, num(parts[1]), num(parts[2]), num(parts[3]));
                        selection.setRadii(Double.parseDouble(parts[4]), 0, Double.parseDouble(parts[5]));
                    }
                }
                case "mm" -> {
                    if (selection != null) selection.setHeightRange(num(parts[1]), num(parts[2]));
                }
                default -> {
                }
            }
        } catch (NumberFormatException | IndexOutOfBoundsException e) {
            // a malformed message changes nothing more
        }
    }

    private static Selection create(String shape) {
        return switch (shape) {
            case "cuboid" -> new CuboidSelection();
            case "cylinder" -> new CylinderSelection();
            case "ellipsoid" -> new EllipsoidSelection();
            case "polygon2d" -> new PolygonSelection();
            default -> new NullSelection();
        };
    }

    /** A whole number; the server may write it with a fraction, which is dropped. */
    private static int num(String field) {
        return (int) Double.parseDouble(field);
    }
}
