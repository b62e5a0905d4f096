package unnamed;

/** A change a settings slider makes: the option and its new value. */
public record OptionChange(GameSettings.GameOption option, float value) {
}
