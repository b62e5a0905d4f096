package unnamed;

/** Where an animated texture stands: waiting to be started. */
public enum TextureState {
    WAIT
}
