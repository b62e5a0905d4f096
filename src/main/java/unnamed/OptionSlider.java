/*
 * A GuiSlider for a GameOption that also keeps the option and returns it through SpecProvider's
 * getSpec.
 */
package unnamed;

import unnamed.GameSettings.GameOption;

public class OptionSlider extends GuiSlider implements SpecProvider {
    public GameOption option = null;

    public OptionSlider(int id, int x, int y, GameOption gameOption) {
        super(id, x, y, gameOption);
        this.option = gameOption;
    }

    @Override
    public GameOption getSpec() {
        return this.option;
    }
}
