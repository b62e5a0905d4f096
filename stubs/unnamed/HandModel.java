// Stand-in for the game's biped model (host: Minecraft).
package unnamed;

public class HandModel extends ModelBase {
    public HandModel() {
    }

    public HandModel(float inflation) {
    }

    /** The model's parts, in the order of the faces they are attached by: 0 through 5. */
    public IconTexture bottom = new IconTexture();

    public IconTexture top = new IconTexture();

    public IconTexture north = new IconTexture();

    public IconTexture south = new IconTexture();

    public IconTexture west = new IconTexture();

    public IconTexture east = new IconTexture();
}
