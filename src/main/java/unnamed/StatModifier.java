/*
 * A change to one stat, identified by a UUID and built from amount, percent, flat and bonus parts,
 * that can expire after a duration. A duration of -1 means it never expires, and startTime
 * defaults to the moment the object is created. The nested Builder gathers the same fields with
 * the same defaults and passes them to the full constructor. Equality and hashing use every field,
 * startTime included.
 */
package unnamed;

import java.util.Objects;
import java.util.UUID;

public class StatModifier implements Cloneable {

    public StatType type;
    private UUID uuid;
    private double amount = 0, percent = 0, flat = 0, bonus = 0;
    /**
     * startTime is read from the clock when the object is created, so the two-argument constructor
     * stamps construction time.
     */
    private long duration = -1, startTime = System.currentTimeMillis();

    public StatModifier(StatType type, UUID uuid, double amount, double percent, double flat, double bonus, long duration, long startTime) {
        this.type = type;
        this.uuid = uuid;
        this.amount = amount;
        this.percent = percent;
        this.flat = flat;
        this.bonus = bonus;
        this.duration = duration;
        this.startTime = startTime;
    }

    public static Builder builder() {
        return new Builder();
    }

    public StatModifier(StatType type, UUID uuid) {
        this.type = type;
        this.uuid = uuid;
    }

    public boolean isExpired() {
        // With duration 5000 and startTime t, this turns true from t + 5000 onward; -1 skips the
        // check entirely.
        return duration != -1 && System.currentTimeMillis() - startTime >= duration;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        StatModifier that = (StatModifier) o;
        // Since startTime is compared, two modifiers with the same type, uuid and amounts created
        // at different times are not equal. Double.compare also treats NaN as equal to itself.
        return Double.compare(that.amount, amount) == 0 && Double.compare(that.percent, percent) == 0 && Double.compare(that.flat, flat) == 0 && Double.compare(that.bonus, bonus) == 0 && duration == that.duration && startTime == that.startTime && type == that.type && Objects.equals(uuid, that.uuid);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, so equal modifiers hash alike.
        return Objects.hash(type, uuid, amount, percent, flat, bonus, duration, startTime);
    }

    public StatType getType() {
        return type;
    }

    public UUID getUuid() {
        return uuid;
    }

    public void setUuid(UUID uuid) {
        this.uuid = uuid;
    }

    public double getPercent() {
        return percent;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getAmount() {
        return amount;
    }

    public long getDuration() {
        return duration;
    }

    public double getBonus() {
        return bonus;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }

    public void setFlat(double flat) {
        this.flat = flat;
    }

    public void setBonus(double bonus) {
        this.bonus = bonus;
    }

    public double getFlat() {
        return flat;
    }

    public void setType(StatType type) {
        this.type = type;
    }

    public static class Builder {

        public StatType type;
        private UUID uuid;
        private double amount = 0, percent = 0, flat = 0, bonus = 0;
        /**
         * The default startTime is taken when the Builder is created, not when build is called.
         */
        private long duration = -1, startTime = System.currentTimeMillis();

        public Builder startTime(long startTime) {
            this.startTime = startTime;
            return this;
        }

        public Builder duration(long duration) {
            this.duration = duration;
            return this;
        }

        public Builder bonus(double bonus) {
            this.bonus = bonus;
            return this;
        }

        public Builder flat(double flat) {
            this.flat = flat;
            return this;
        }

        public Builder percent(double percent) {
            this.percent = percent;
            return this;
        }

        public Builder amount(double amount) {
            this.amount = amount;
            return this;
        }

        public Builder uuid(UUID uuid) {
            this.uuid = uuid;
            return this;
        }

        public Builder type(StatType type) {
            this.type = type;
            return this;
        }

        public StatModifier build() {
            // Fields that were never set pass their defaults: zero amounts, a duration of -1, and
            // a null type and uuid.
            return new StatModifier(type, uuid, amount, percent, flat, bonus, duration, startTime);
        }
    }
}
