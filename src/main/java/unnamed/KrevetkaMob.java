/*
 * A large non-despawning mob, 1.4 by 1.4, slower than the guardians at speed 0.9, with 30 health
 * and 6 damage. It plays its own "redshop" krevetka sounds and the zombie step sound. Up to 6
 * spawn in a chunk, and it picks the nearest player within 16 blocks as its target.
 */
package unnamed;

public class KrevetkaMob extends MobEntity
{
    public KrevetkaMob(World world)
    {
        super(world);
        this.setSize(1.4F, 1.4F);
    }

    @Override
    public void registerAttributes()
    {
        super.registerAttributes();
        this.getAttribute(MobAttributes.HEALTH).setBaseValue(30.0D);
        this.getAttribute(MobAttributes.SPEED).setBaseValue(0.900000023841858D);
        this.getAttribute(MobAttributes.DAMAGE).setBaseValue(6.0D);
        this.getAttribute(MobAttributes.FOLLOW_RANGE).setBaseValue(10.0D);
    }

    @Override
    public int getMaxSpawnedInChunk()
    {
        return 6;
    }

    @Override
    public String getLivingSound()
    {
        return "redshop:krevetka_alive";
    }

    @Override
    public String getHurtSound()
    {
        return "redshop:krevetka_damage";
    }

    @Override
    public String getDeathSound()
    {
        return "redshop:krevetka_death";
    }

    @Override
    public void playStepSound(int x, int y, int z, Block block)
    {
        this.playSound("mob.zombie.step", 0.15F, 1.0F);
    }

    @Override
    public boolean canDespawn()
    {
        return false;
    }

    @Override
    public EntityPlayer createPathfinder()
    {
        double d = 16.0D;
        // Null when no player is within 16 blocks.
        return world.findNearestPlayer(this, 16.0D);
    }

    @Override
    public MobType getMobType()
    {
        return MobType.UNDEFINED;
    }
}
