package unnamed;

/** A structure the players can damage: the HUD's target bar shows its health. */
public class Structure extends EntityPlayer {
    public float health = 100.0F;
    public float maxHealth = 100.0F;

    public Structure(World world) {
        super(world);
    }

    public float getHealth() {
        return health;
    }

    public float getMaxHealth() {
        return maxHealth;
    }
}
