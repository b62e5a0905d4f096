package unnamed;

/**
 * A server-driven NPC. The client holds the settings, stats and posture the server sends; its goals read them.
 */
public class BadgeSource extends Creature {
    public final Config config = new Config();
    public final Stats stats = new Stats();
    public final Vehicle vehicle = new Vehicle();
    public Posture posture = Posture.NONE;
    public ChaseGoal chaseGoal;
    public boolean aiming;
    public boolean inCover;
    private int attackStamp;

    public BadgeSource(World world) {
        super(world);
    }

    public ChaseGoal getChaseGoal() {
        return chaseGoal;
    }

    public void setPosture(Posture posture) {
        this.posture = posture;
    }

    /** Re-reads the state that follows from the posture. */
    public void refreshPosture() {
        refresh();
    }

    public boolean isRecentlyHurt() {
        return hurtTime > 0;
    }

    public boolean isAiming() {
        return aiming;
    }

    public boolean hasCover() {
        return inCover;
    }

    /** The tick of the NPC's last attack. */
    public int getStamp() {
        return attackStamp;
    }

    @Override
    public boolean attackEntity(EntityPlayer target) {
        attackStamp = ticksExisted;
        return super.attackEntity(target);
    }

    /** How the NPC moves and fights. */
    public static class Config {
        public boolean needsSight;
        /** 0: does not chase while riding, 1: chases within chaseRange, 2: chases and lets its attack goal move it. */
        public int chaseMode;
        public double chaseRange = 16.0;
        public AttackStyle attackStyle = AttackStyle.Normal;
        public float minRange;
        public Posture pose = Posture.NONE;
        public boolean aimsAtTarget;
        public Stance stance = Stance.Standing;
    }

    /** The NPC's combat stats. */
    public static class Stats {
        public float followRange = 16.0F;
        public int attackRange = 2;
        public int attackCooldown = 20;
        public boolean hasRangedWeapon;
    }

    /** What the NPC rides, if anything. */
    public class Vehicle {
        public EntityPlayer getVehicleEntity() {
            return ridingEntity;
        }
    }

    /** The NPC's team and the account it plays as, by name; a hidden name gets no label. */
    public final Named team = new Named();
    public final Named account = new Named();
    public boolean nameHidden;

    public boolean isNameHidden() {
        return nameHidden;
    }

    public static class Named {
        public String name = "";
    }
}
