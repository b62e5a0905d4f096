// Stand-in for the game's zombie (host: Minecraft).
package unnamed;

public class EntityLivingBase extends MobEntity {
    public boolean villager;
    public boolean converting;

    public EntityLivingBase(World world) {
        super(world);
    }

    public boolean isVillager() {
        return villager;
    }

    /** Whether the zombie shakes while it turns back into a villager. */
    public boolean isShaking() {
        return converting;
    }
}
