/*
 * A single enum constant that carries a translated title used as the recipe header.
 */
package unnamed;

public enum BarterTitle {
    /**
     * The argument is already the result of I18n.translate, computed once when the enum class
     * initialises.
     */
    RECIPE_HEADER(I18n.translate("barter.recipeHeader"));
    
    private final String translationKey;

    public String getTranslationKey() {
        return translationKey;
    }

    BarterTitle(String textId) {
        this.translationKey = textId;
    }
}
