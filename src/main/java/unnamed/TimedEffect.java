/*
 * An effect of a given kind that lasts a duration, counted from its start time, with all three
 * fields marked for persistence.
 */
package unnamed;

public class TimedEffect {

    @Persist
    private final EffectType effect;
    @Persist
    private long duration;
    @Persist
    private long startTime;

    public TimedEffect(EffectType effect, long duration) {
        this.effect = effect;
        this.duration = duration;
        // startTime is the construction moment; setStartTime lets restored effects keep their
        // original timing.
        this.startTime = System.currentTimeMillis();
    }

    public EffectType getEffect() {
        return effect;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public boolean isExpired() {
        // There is no -1 sentinel here as there is in StatModifier. A duration of 0 is expired at
        // once, and started at t with 3000 it expires from t + 3000.
        return System.currentTimeMillis() - startTime >= duration;
    }
}
