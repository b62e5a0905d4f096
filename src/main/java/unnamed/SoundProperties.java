/*
 * Immutable holder of a sound's priority, volume, pitch and attenuation, compared by value.
 */
package unnamed;

import java.util.Objects;

@NbtKey
public class SoundProperties {
    private final int priority;
    private final double volume;
    private final double pitch;
    private final double attenuation;

    public SoundProperties(int priority, double volume, double pitch,
                           double attenuation) {
        this.priority = priority;
        this.volume = volume;
        this.pitch = pitch;
        this.attenuation = attenuation;
    }

    public double getVolume() {
        return this.volume;
    }

    /**
     * @return the sound pitch
     */
    public double getPitch() {
        return this.pitch;
    }

    public double getAttenuation() {
        return this.attenuation;
    }

    public int getPriority() {
        return priority;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Using getClass rather than instanceof means a subclass instance never equals a plain
        // SoundProperties, even when all fields are the same.
        if (o == null || getClass() != o.getClass())
            return false;
        SoundProperties that = (SoundProperties) o;
        // Double.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, which matches how
        // the boxed doubles hash below.
        return priority == that.priority &&
            Double.compare(that.volume, volume) == 0 &&
            Double.compare(that.pitch, pitch) == 0 &&
            Double.compare(that.attenuation, attenuation) == 0;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal objects get equal hashes.
        return Objects.hash(priority, volume, pitch, attenuation);
    }
}
