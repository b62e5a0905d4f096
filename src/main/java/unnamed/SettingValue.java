package unnamed;

/** One setting's value; null when unset. */
public interface SettingValue<T> {
    T get();
}
