/*
 * A non-despawning hostile mob with 25 health, 6 damage and speed 1.22. It targets the nearest
 * player within 16 blocks. It uses the same stats and sounds as GuardianMob but is taller: 0.8
 * wide and 1.5 high. At most 6 spawn in a chunk.
 */
package unnamed;

public class GuardianBigMob extends MobEntity
{

    public GuardianBigMob(World world)
    {
        super(world);
        this.setSize(0.8F, 1.5F);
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
        // Uses the game's zombie step sound at volume 0.15 and pitch 1.0, whatever block is
        // stepped on.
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
        // Finds the nearest player within 16 blocks, wider than the follow range of 10; null when
        // no player is that close.
        return world.findNearestPlayer(this, 16.0D);
    }

    @Override
    public MobType getMobType()
    {
        return MobType.UNDEFINED;
    }
}
