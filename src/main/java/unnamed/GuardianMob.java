/*
 * A small non-despawning hostile mob, 0.8 by 0.8, with 25 health, 6 damage, speed 1.22 and a
 * follow range of 10. It uses the "redshop" guardian sounds with the zombie step sound. Up to 6
 * spawn in one chunk, and each targets the nearest player within 16 blocks.
 */
package unnamed;

public class GuardianMob extends MobEntity
{

    public GuardianMob(World world)
    {
        super(world);
        this.setSize(0.8F, 0.8F);
    }

    @Override
    public void registerAttributes()
    {
        super.registerAttributes();
        this.getAttribute(MobAttributes.HEALTH).setBaseValue(25.0D);
        this.getAttribute(MobAttributes.SPEED).setBaseValue(1.2200000238418578D);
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
        return "redshop:guardian_alive";
    }

    @Override
    public String getHurtSound()
    {
        return "redshop:guardian_hit";
    }

    @Override
    public String getDeathSound()
    {
        return "redshop:guardian_death";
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
        // Returns null when no player is within 16 blocks.
        return world.findNearestPlayer(this, 16.0D);
    }

    @Override
    public MobType getMobType()
    {
        return MobType.UNDEFINED;
    }
}
