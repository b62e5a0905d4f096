// Stand-in for an effect on a living entity (host: Minecraft's PotionEffect): the effect's id, ticks left and power.
package unnamed;

public class EffectInstance {
    public final int id;
    private final int duration;
    public final int amplifier;

    public EffectInstance(int id, int duration, int amplifier) {
        this.id = id;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public int getDuration() {
        return duration;
    }
}
