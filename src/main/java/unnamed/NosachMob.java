/*
 * A non-despawning mob, 1.2 wide and 1.8 high, with 25 health, 6 damage and speed 1.22. It plays
 * the "redshop" nosach sounds and the zombie step sound. Up to 6 spawn per chunk, and it targets
 * the nearest player within 16 blocks.
 */
package unnamed;

public class NosachMob extends MobEntity
{

    public NosachMob(World world)
    {
        super(world);
        this.setSize(1.2F, 1.8F);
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
        return "redshop:nosach_alive";
    }

    @Override
    public String getHurtSound()
    {
        return "redshop:nosach_damage";
    }

    @Override
    public String getDeathSound()
    {
        return "redshop:nosach_death";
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
