package unnamed;

import org.lwjgl.util.vector.Vector3f;

/**
 * The base of the held-item renderers (guns and melee items): what they read of the client, and their animation
 * tracks. A track is a vector whose components run from 0 (rest) to 1 (full): a positive speed moves a component to 1,
 * a negative one back to 0, by the speed times the frame's time step, as the easing shapes it. The steps of a sequence
 * run one after another, each flagged when it reaches its end.
 */
public abstract class HeldItemBase {
    /** The game client, as the renderers read it ({@code Game.player}, {@code Game.world}, ...). */
    public static final Minecraft Game = Minecraft.getInstance();

    /** The guns' models and texture maps, as the renderers name them ({@code Textures.models.akBody}, ...). */
    public static final WeaponTextures Textures = new WeaponTextures();

    /** The game's renderer of the player's arms in first person. */
    public static final HandRenderer handRenderer = new HandRenderer(Game);

    /** The watch on the player's wrists, drawn with the arms in first person. */
    public static final TimeWatchRenderer watchRenderer = new TimeWatchRenderer();

    /** The view the renderers place ejected casings by. */
    public final Camera camera = Camera.instance;

    /** A melee hit: the entity under the crosshair is attacked, unless it is one that can't be. */
    public static void strikeEntityUnderCrosshair() {
        HitResult mop = Game.hitResult;
        if (mop != null && mop.entity != null && !(mop.entity instanceof NonAttackableEntity)) {
            Game.interactionManager.attackEntity(Game.player, mop.entity);
        }
    }

    /** The frame's time step the tracks advance by; the renderer sets it each frame before they run. */
    public float deltaTime;

    public Vector3f[] animationOffsets = new Vector3f[15];

    /** Step i of the running sequence has reached its end. */
    public boolean[] stepsFinished = new boolean[15];

    /** When the running sequence began (0 while none runs), and how long the last one took, in milliseconds. */
    public long animationStartTime;
    public long lastAnimationDuration;

    /**
     * Moves each component of the track by its speed: towards 1 for a positive speed, towards 0 for a negative one,
     * never past either. True when every moving component has reached its end.
     */
    public boolean animate(Vector3f track, float speedX, float speedY, float speedZ, EasingType easing) {
        float[] value = {track.x, track.y, track.z};
        float[] speed = {speedX, speedY, speedZ};
        boolean[] done = new boolean[3];
        for (int axis = 0; axis < 3; axis++) {
            done[axis] = speed[axis] == 0.0F || (speed[axis] > 0.0F ? value[axis] >= 1.0F : value[axis] <= 0.0F);
        }
        for (int axis = 0; axis < 3; axis++) {
            if (done[axis] || waits(easing, axis, done)) {
                continue;
            }
            float progress = speed[axis] > 0.0F ? value[axis] : 1.0F - value[axis];
            value[axis] += speed[axis] * deltaTime * rate(easing, axis, progress);
            value[axis] = Math.max(0.0F, Math.min(1.0F, value[axis]));
        }
        track.set(value[0], value[1], value[2]);
        for (int axis = 0; axis < 3; axis++) {
            if (speed[axis] != 0.0F && (speed[axis] > 0.0F ? value[axis] < 1.0F : value[axis] > 0.0F)) {
                return false;
            }
        }
        return true;
    }

    /**
     * The easing's factor on the speed of an axis at the progress (0 to 1) it has made: SlowEnd slows towards the end,
     * SlowStart starts slow, SlowStartAndEnd both; the Fast easings run the axes named before "On" at twice the speed.
     * A slowed axis keeps a tenth of its speed, so it arrives.
     */
    private static float rate(EasingType easing, int axis, float progress) {
        String name = easing.name();
        switch (easing) {
            case SlowEnd:
                return Math.max(0.1F, 1.0F - progress);
            case SlowStart:
                return Math.max(0.1F, progress);
            case SlowStartAndEnd:
                return Math.max(0.1F, (float) Math.sin(Math.PI * progress));
            default:
                return name.startsWith("Fast") && name.substring(4, name.indexOf("On")).indexOf("XYZ".charAt(axis)) >= 0 ? 2.0F : 1.0F;
        }
    }

    /** In the easings A-On-B without "Fast" (YOnXZ, XZOnY), the axes A wait until the axes B have arrived. */
    private static boolean waits(EasingType easing, int axis, boolean[] done) {
        String name = easing.name();
        int on = name.indexOf("On");
        if (name.startsWith("Fast") || name.startsWith("Slow") || on < 0 || name.substring(0, on).indexOf("XYZ".charAt(axis)) < 0) {
            return false;
        }
        for (char awaited : name.substring(on + 2).toCharArray()) {
            if (!done["XYZ".indexOf(awaited)]) {
                return true;
            }
        }
        return false;
    }

    /** Runs step i of a sequence once step i - 1 has finished, and flags it when it reaches its end. */
    public void animateStep(int step, Vector3f track, float speedX, float speedY, float speedZ, EasingType easing) {
        if (step > 0 && !stepsFinished[step - 1]) {
            return;
        }
        if (animationStartTime == 0L) {
            animationStartTime = System.currentTimeMillis();
        }
        if (animate(track, speedX, speedY, speedZ, easing)) {
            stepsFinished[step] = true;
        }
    }

    public Vector3f[] getAnimationOffsets() {
        return animationOffsets;
    }

    /** When the running sequence began. */
    public long getTimeStamp() {
        return animationStartTime;
    }

    /** How long the last sequence took. */
    public long getHitDuration() {
        return lastAnimationDuration;
    }
}
