// Stand-in for the game's biped model (host: Minecraft).
package unnamed;

public class HandModel extends ModelBase {
    public HandModel() {
    }

    public HandModel(float inflation) {
    }
}
