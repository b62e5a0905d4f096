// Stand-in for the game's biped model (host: Minecraft).
package unnamed;

public class HandModel extends ModelBase {
    public final float inflation;

    public HandModel() {
        this(0.0F);
    }

    public HandModel(float inflation) {
        this.inflation = inflation;
    }
}
