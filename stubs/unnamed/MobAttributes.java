// Stand-in for the game's shared mob attributes (host: Minecraft), with their default values.
package unnamed;

public enum MobAttributes {
    HEALTH(20.0),
    SPEED(0.7),
    DAMAGE(2.0),
    FOLLOW_RANGE(32.0);

    public final double defaultValue;

    MobAttributes(double defaultValue) {
        this.defaultValue = defaultValue;
    }
}
