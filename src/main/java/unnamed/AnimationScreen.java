package unnamed;

/**
 * The animation screen, opened by the animation key for the held item's renderer: the renderer whose config (its
 * positions and animation tracks) the screen shows.
 */
public class AnimationScreen extends PlayerContext {
    public final ConfigSource target;

    public AnimationScreen(ConfigSource target) {
        this.target = target;
    }
}
