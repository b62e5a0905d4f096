package unnamed;

/** The microphone: whether there is one, and whether it is recording. */
public class VoiceInput {
    private static final VoiceInput INSTANCE = new VoiceInput();

    public static boolean available;

    public boolean capturing;

    public static boolean isAvailable() {
        return available;
    }

    public static VoiceInput getInstance() {
        return INSTANCE;
    }

    public boolean isCapturing() {
        return capturing;
    }
}
