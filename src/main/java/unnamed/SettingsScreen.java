package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The settings opened in the pause menu: a slider for each sliding game option and one for each sound category's
 * volume. A slider's value goes into the game's settings when it is let go; the back button closes the settings.
 */
public class SettingsScreen extends PlayerContext {
    private final TabbedScreen parent;
    final List<GuiComponent> sliders = new ArrayList<>();
    private GuiComponent pressed;

    public SettingsScreen(TabbedScreen parent) {
        this.parent = parent;
    }

    @Override
    public void init() {
        sliders.clear();
        float x = HudScale.scaleX(560), rowWidth = HudScale.scale(800), rowHeight = HudScale.scale(41);
        float y = HudScale.scaleY(120);
        for (GameSettings.GameOption option : GameSettings.GameOption.values()) {
            if (option.isSlider()) {
                sliders.add(new SettingsSlider(sliders.size() + 1, x, y, rowWidth, rowHeight, option));
                y += HudScale.scale(51);
            }
        }
        for (SoundCategory category : SoundCategory.values()) {
            sliders.add(new SoundVolumeSlider(sliders.size() + 1, x, y, rowWidth, rowHeight, category, minecraft.getSoundManager()));
            y += HudScale.scale(51);
        }
        buttons.add(new ButtonWidget(0, x, y + HudScale.scale(10), rowWidth, rowHeight, "Назад", ColorPalette.BORDER, ColorPalette.PANEL_DARK, ColorPalette.TEXT, HudScale.scale(10)));
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        DrawUtil.fillRect(HudScale.scaleX(540), HudScale.scaleY(100), HudScale.scale(840), HudScale.scale(51) * (sliders.size() + 1) + HudScale.scale(40), ColorPalette.PANEL_DARK);
        for (GuiComponent slider : sliders) {
            slider.drawButton(mouseX, mouseY);
        }
        for (ClickEvent button : buttons) {
            button.drawButton(minecraft, mouseX, mouseY);
        }
    }

    /** The back button closes the settings. */
    @Override
    public void onClick(ClickEvent button) {
        parent.openScreen(null);
    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        super.mouseClicked(mouseX, mouseY, mouseButton);
        for (GuiComponent slider : sliders) {
            if (mouseButton == 0 && slider.mousePressed(minecraft, mouseX, mouseY)) {
                pressed = slider;
            }
        }
    }

    /** The slider let go puts its value in the settings, which are saved. */
    @Override
    public void mouseReleased(int mouseX, int mouseY, int state) {
        super.mouseReleased(mouseX, mouseY, state);
        if (pressed == null || state != 0) {
            return;
        }
        pressed.mouseReleased(mouseX, mouseY);
        if (pressed instanceof SettingsSlider slider) {
            minecraft.gameSettings.setOptionValue(slider.getOption(), slider.getOption().denormalize(slider.value));
        } else if (pressed instanceof SoundVolumeSlider slider) {
            minecraft.gameSettings.setVolume(slider.soundCategory, slider.value);
        }
        minecraft.gameSettings.save();
        pressed = null;
    }
}
