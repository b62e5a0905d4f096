package unnamed;

/** Buys the base loot slot of the id for the clan's points; the reply is an int: 1 bought, 2 not enough points. */
public class PointIdPacket extends IntRequest {
    public PointIdPacket() {
    }

    public PointIdPacket(int slotId) {
        super(slotId);
    }
}
