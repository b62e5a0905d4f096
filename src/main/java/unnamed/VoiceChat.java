package unnamed;

/** Voice chat: whether it is on, and whether the player is talking (its push-to-talk held). */
public class VoiceChat {
    private static final VoiceChat INSTANCE = new VoiceChat();

    public static boolean enabled;

    public boolean talking;

    public static boolean isEnabled() {
        return enabled;
    }

    public static VoiceChat getInstance() {
        return INSTANCE;
    }

    public boolean isTalking() {
        return talking;
    }
}
