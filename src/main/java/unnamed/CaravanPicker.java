package unnamed;

/** How far the player has got breaking into the container it looks at, 0 to 1, as the game server sends it. */
public class CaravanPicker {
    public static final CaravanPicker INSTANCE = new CaravanPicker();

    public float caravanProgress;

    public float getCaravanProgress() {
        return caravanProgress;
    }
}
