/*
 * A GuiButton toggle for a GameOption that keeps the option and returns it through SpecProvider's
 * getSpec.
 */
package unnamed;

import unnamed.GameSettings.GameOption;

public class OptionToggle extends GuiButton implements SpecProvider {
    public GameOption option = null;

    public OptionToggle(int buttonId, int x, int y, GameOption gameOption, String displayString) {
        super(buttonId, x, y, gameOption, displayString);
        this.option = gameOption;
    }

    @Override
    public GameOption getSpec() {
        return this.option;
    }
}
