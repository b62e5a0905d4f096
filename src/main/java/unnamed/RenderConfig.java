package unnamed;

/** A held item drawn by a HeldItemAnimator: its renderer config file is named after it. */
public interface RenderConfig {
    String getName();
}
