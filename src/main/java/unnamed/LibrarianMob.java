/*
 * A tall non-despawning mob, 1.4 wide and 2.7 high, with 30 health, 6 damage and speed 0.9. It
 * plays the "redshop" librarian sounds and the zombie step sound. It keeps at most 6 per chunk and
 * targets the nearest player within 16 blocks.
 */
package unnamed;

public class LibrarianMob extends MobEntity
{
    public LibrarianMob(World world)
    {
        super(world);
        this.setSize(1.4F, 2.7F);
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
        return "redshop:librarian_alive";
    }

    @Override
    public String getHurtSound()
    {
        return "redshop:librarian_damage";
    }

    @Override
    public String getDeathSound()
    {
        return "redshop:librarian_death";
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
