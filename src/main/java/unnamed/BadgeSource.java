package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A server-driven NPC. The client holds the settings, stats and posture the server sends; its goals read them.
 */
public class BadgeSource extends Creature {
    public final Config config = new Config();
    public final Stats stats = new Stats();
    public final Vehicle vehicle = new Vehicle();
    public final NpcInfo info = new NpcInfo();
    public final Equipment equipment = new Equipment();
    public Posture posture = Posture.NONE;
    public ChaseGoal chaseGoal;
    public boolean aiming;
    public boolean inCover;
    private int attackStamp;

    /** Its goals, in order: posture, retreat while riding, chase (its attack goal), then, while it may not chase, a spot away from the target (hit and run) and an ambush from cover. */
    public BadgeSource(World world) {
        super(world);
        TargetChaseGoal chase = new TargetChaseGoal(this);
        chaseGoal = chase;
        goals.addAll(List.of(new PostureGoal(this), new RetreatGoal(this), chase, new TargetSeekGoal(this), new TargetApproachGoal(this, 1.0, stats.attackRange, false)));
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

    /** What the NPC holds and wears. */
    public class Equipment {
        /** The stacks by equipment slot: 0 the held item, 1 to 4 the armour from the feet up; empty slots left out. */
        public Map<Integer, ItemStack2> getMap() {
            Map<Integer, ItemStack2> stacks = new TreeMap<>();
            for (int slot = 0; slot < 5; slot++) {
                if (getEquipment(slot) != null) stacks.put(slot, getEquipment(slot));
            }
            return stacks;
        }
    }

    /** What the NPC offers, as its map icon shows it; null for none. */
    public MarkerType markerType;
    /** The quests the NPC gives. */
    public final List<Integer> questIds = new ArrayList<>();
    /** The model's stretch on each axis: 5 is none. */
    public float scaleX = 5.0F;
    public float scaleY = 5.0F;
    public float scaleZ = 5.0F;
    public final Pose pose = new Pose();
    /** The skin the NPC is drawn with, once known. */
    public ResourceLocation skinLocation;
    /** The players the NPC is hidden from, by name. */
    public final Set<String> hiddenFor = ConcurrentHashMap.newKeySet();
    public boolean customHeadYaw;
    public boolean headFrozen;

    public String getDisplayName() {
        return info.name;
    }

    public boolean isDead() {
        return isDead;
    }

    public boolean isHiddenFor(EntityPlayer2 player) {
        return player != null && hiddenFor.contains(player.getName());
    }

    /** Whether the player may see the NPC outlined: while it is not hidden from the player. */
    public boolean canOutlineFor(EntityPlayer2 player) {
        return !isHiddenFor(player);
    }

    public boolean isProne() {
        return posture == Posture.LYING;
    }

    public boolean isCrouching() {
        return posture == Posture.CRAWLING;
    }

    public boolean isMoving() {
        return posX != prevPosX || posZ != prevPosZ;
    }

    public boolean hasCustomHeadYaw() {
        return customHeadYaw;
    }

    public boolean isHeadFrozen() {
        return headFrozen;
    }

    /** Whether the NPC is the camera in first person. */
    public boolean isFirstPerson() {
        Minecraft mc = Minecraft.getInstance();
        return mc.renderViewEntity == this && mc.gameSettings.thirdPersonView == 0;
    }

    /** How the NPC stands: raised, turned and how it turns. */
    public static class Pose {
        /** The height it stands at, in tenths of a block: 5 is on the ground. */
        public int heightOffset = 5;
        /** The direction it faces, in degrees. */
        public float orientation;
        public RotationMode rotationMode = RotationMode.BodyRotation;
    }

    /** The NPC's faction, and whether it has bad karma with the player's faction. */
    public MetroFaction faction = MetroFaction.NONE;
    public boolean karma;

    public MetroFaction getFaction() {
        return faction;
    }

    public boolean hasKarma() {
        return karma;
    }
}
