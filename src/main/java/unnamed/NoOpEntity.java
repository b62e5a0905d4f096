/*
 * Animal entity with its behaviour removed: no AI task updates, no knockback, null living, hurt
 * and death sounds, and no child from breeding.
 */
package unnamed;

public class NoOpEntity extends AnimalEntity {
    public NoOpEntity(World world) {
        super(world);
    }

    @Override
    public void updateAiTasks() {}

    @Override
    public void knockBack(EntityPlayer attacker, float strength, double dx, double dz) {}

    @Override
    public String getLivingSound() {
        return null;
    }

    @Override
    public String getHurtSound() {
        return null;
    }

    @Override
    public String getDeathSound() {
        return null;
    }

    @Override
    public AgeableEntity createChild(AgeableEntity other) {
        return null;
    }
}
