package unnamed;

/**
 * A notice in the HUD's stack (NotificationManager): drawn at the place it is handed, dismissed by its keys, then
 * removed.
 */
public abstract class Notification {
    protected float x;
    protected float y;
    protected float alpha = 1.0F;
    protected boolean dismissed;

    /** Takes the place it is drawn at. */
    public void render(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public abstract void handleClick(float x, float y);

    public abstract void handleKeys();

    public abstract float getHeight();

    public boolean isExpired() {
        return dismissed;
    }
}
