// Stand-in for the game's biped model (host: Minecraft).
package unnamed;

public class HandModel extends ModelBase {
    public HandModel() {
    }

    public HandModel(float inflation) {
    }

    /** The model's parts, in the order of the faces they are attached by: 0 through 5. */
    // As the biped's parts: 0 the head, 1 the body, 2 the right arm, 3 the left arm, 4 the right leg, 5 the left leg.
    public IconTexture bottom = new IconTexture();

    public IconTexture top = new IconTexture();

    public IconTexture north = new IconTexture();

    public IconTexture south = new IconTexture();

    public IconTexture west = new IconTexture();

    public IconTexture east = new IconTexture();

    /** How far the arm's swing has gone, 0 to 1. */
    public float swingProgress;

    /** Whether the model's extra parts (cape, ears) are drawn. */
    public boolean showExtras = true;

    /** The offset the model's idle animation is at. */
    public float animationOffset;
}
