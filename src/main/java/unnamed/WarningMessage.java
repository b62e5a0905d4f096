package unnamed;

/** The quick-use menu's warnings: why a slot's item cannot be used now. */
public enum WarningMessage {
    SLOT_CONFLICT_HEADER("Слот "),
    FILTER_CONFLICT("Этот предмет можно использовать только в броне или с усилением"),
    GAS_MASK_CONFLICT("Этот фильтр можно использовать только в надетом противогазе"),
    ARMOR_CONFLICT("Этот предмет можно использовать только с надетой броней");

    private final String text;

    WarningMessage(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
