package unnamed;

/** The popup NotificationManager draws above its notices until it expires. */
public abstract class VoiceChatWidget {
    public abstract void draw(float x, float y);

    public abstract boolean isExpired();
}
