package unnamed;

/** The HUD's scale under its other name: HudScale's. */
public class Layout extends HudScale {
}
