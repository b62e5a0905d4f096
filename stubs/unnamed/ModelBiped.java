// Stand-in for the game's zombie model (host: Minecraft).
package unnamed;

public class ModelBiped extends HandModel {
    public ModelBiped() {
    }

    public ModelBiped(float inflation, boolean armor) {
        super(inflation);
    }
}
