/*
 * A hostile mob that can open doors and runs a block-breaking goal and a wander goal. In bright
 * light under open sky it catches fire unless it wears an item in equipment slot 4, which is worn
 * down instead. It has 35 health, 4 damage and speed 1.3, never despawns, and targets the nearest
 * player within 16 blocks.
 */
package unnamed;

public class SpiderbugMob extends MobEntity
{
    public SpiderbugMob(World world)
    {
        super(world);
        setSize(1.f, 1.f);
        // Daylight burns it, so by day it heads for cover; like the game's zombie it breaks the doors on its way.
        getNavigator().setCanOpenDoors(true);
        // Goals are added in this order: breaking before wandering.
        goals.add(new BreakBlockGoal(this));
        goals.add(new WanderGoal(this));
    }

    @Override
    public int getMaxSpawnedInChunk()
    {
        return 6;
    }

    @Override
    public void onLivingUpdate()
    {
        super.onLivingUpdate();
        float brightness = getBrightness(1);
        // The chance grows with light; e.g. brightness 1.0 gives (1.0-0.4)*2 = 1.2, so
        // nextFloat*30 < 1.2 succeeds about 4% of updates, and brightness 0.6 about 1.3%.
        if (brightness > 0.5F && random.nextFloat() * 30.f < (brightness - 0.4F) * 2.0F)
        {
            if (world.canSeeSky(MathHelper.floor(posX), MathHelper.floor(posY), MathHelper.floor(posZ)))
            {
                boolean noItem = true;
                ItemStack2 stack = getEquipment(4);
                if (stack != null)
                {

                    if (stack.isDamageable())
                    {
                        // nextInt(2) adds 0 or 1 damage per hit, so the item does not always wear.
                        stack.setDamage(stack.getDamage() + random.nextInt(2));
                        if (stack.getDamage() >= stack.getMaxDamage())
                        {
                            // Once damage reaches the maximum, the item is broken and the slot is
                            // cleared.
                            breakItem(stack);
                            setEquipment(4, null);
                        }

                    }
                    // Having an item in slot 4 prevents the fire for this update, even if the item
                    // just broke.
                    noItem = false;
                }

                if (noItem)
                {
                    // Burns for 12, the value passed to setFire.
                    setFire(12);
                }
            }
        }

        if (world.findNearestPlayerAt(posX, posY, posZ, 3.0D) != null)
        {

        }
    }

    @Override
    public void registerAttributes()
    {
        super.registerAttributes();
        this.getAttribute(MobAttributes.HEALTH).setBaseValue(35.0D);
        this.getAttribute(MobAttributes.SPEED).setBaseValue(1.3000000238418579D);
        this.getAttribute(MobAttributes.DAMAGE).setBaseValue(4.0D);
        this.getAttribute(MobAttributes.FOLLOW_RANGE).setBaseValue(10.0D);
    }

    @Override
    public String getLivingSound()
    {
        return "redshop:Spiderbug_alive";
    }

    @Override
    public String getHurtSound()
    {
        return "redshop:Spiderbug_hit";
    }

    @Override
    public String getDeathSound()
    {
        return "redshop:Spiderbug_death";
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
