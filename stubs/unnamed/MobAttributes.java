// Stand-in for the game's shared mob attributes (host: Minecraft), with their default values.
package unnamed;

public enum MobAttributes {
    HEALTH(20.0),
    SPEED(0.7),
    DAMAGE(2.0),
    /** How little a hit pushes the entity back, 0 to 1. */
    KNOCKBACK(0.0),
    /** How fast the entity falls, in blocks per tick each tick. */
    GRAVITY(0.08),
    /** How fast the entity leaves the ground when it jumps. */
    JUMP_HEIGHT(0.42),
    FOLLOW_RANGE(32.0);

    public final double defaultValue;

    MobAttributes(double defaultValue) {
        this.defaultValue = defaultValue;
    }
}
