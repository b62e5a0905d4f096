// Stand-in for the game's zombie pigman (host: Minecraft).
package unnamed;

public class EntityPigZombie extends EntityLivingBase {
    public EntityPigZombie(World world) {
        super(world);
    }
}
