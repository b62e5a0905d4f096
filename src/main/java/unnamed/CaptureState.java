package unnamed;

/** How far the capture the player takes part in has got, in bars (the compass shows up to five). */
public class CaptureState {
    public static int bars;
}
