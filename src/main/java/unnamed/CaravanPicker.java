package unnamed;

/**
 * Picks a caravan's lock: the progress runs from 0 to 1 over the picking time, a step each client tick; then the
 * caravan opens (IntMessage) and the progress is 0 again.
 */
public class CaravanPicker {
    public static final CaravanPicker INSTANCE = new CaravanPicker();
    /** Five seconds of client ticks. */
    public static final int PICK_TICKS = 100;

    private int caravanId;
    private float progress;

    public float getCaravanProgress() {
        return progress;
    }

    public void startPicking(int caravanId) {
        this.caravanId = caravanId;
        progress = 1.0F / PICK_TICKS;
    }

    @SubscribeEvent
    public void onTick(TickEvents.End event) {
        if (progress <= 0.0F) return;
        progress += 1.0F / PICK_TICKS;
        if (progress >= 1.0F) {
            progress = 0.0F;
            GameClient.network.send(new IntMessage(caravanId));
        }
    }
}
