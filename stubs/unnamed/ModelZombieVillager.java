// Stand-in for the game's zombie villager model (host: Minecraft).
package unnamed;

public class ModelZombieVillager extends HandModel {
    public ModelZombieVillager() {
    }

    public ModelZombieVillager(float inflation, float offsetY, boolean armor) {
        super(inflation);
    }

    /** The model's layout version. */
    public int getVillagerType() {
        return 1;
    }
}
