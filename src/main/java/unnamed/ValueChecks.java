/*
 * Helpers for subclasses that check a group of settings. anyValueSet returns true at the first
 * non-null value, and allValuesSet returns false at the first null value. On an empty iterable the
 * first returns false and the second returns true.
 */
package unnamed;

public abstract class ValueChecks
{
    protected static boolean anyValueSet(Iterable<SettingValue<?>> values)
    {
        for(SettingValue<?> value : values) if(value.get() != null) return true;
        return false;
    }

    protected static boolean allValuesSet(Iterable<SettingValue<?>> values)
    {
        for(SettingValue<?> value : values) if(value.get() == null) return false;
        return true;
    }
}
