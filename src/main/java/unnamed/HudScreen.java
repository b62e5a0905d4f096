package unnamed;

/** A screen drawn over the HUD, under which the HUD's aim indicator stays. */
public class HudScreen extends PlayerContext {
}
