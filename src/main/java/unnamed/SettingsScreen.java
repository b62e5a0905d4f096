package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The settings opened in the pause menu: a slider for each sliding game option and one for each sound category's
 * volume. A slider's value goes into the game's settings when it is let go; the back button closes the settings. Under
 * it, buttons open the detail, performance and quality options (their Done returns here) and apply a graphics preset.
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
        String[] options = {"Детали", "Производительность", "Качество"};
        for (int i = 0; i < options.length; i++) {
            buttons.add(new ButtonWidget(1 + i, x + rowWidth / 3 * i, y + HudScale.scale(61), rowWidth / 3 - HudScale.scale(10), rowHeight, options[i], ColorPalette.BORDER, ColorPalette.PANEL_DARK, ColorPalette.TEXT, HudScale.scale(10)));
        }
        // Button 10 + i applies the preset of index i.
        int presets = GraphicsPreset.PRESETS.size();
        for (int i = 0; i < presets; i++) {
            buttons.add(new ButtonWidget(10 + i, x + rowWidth / presets * i, y + HudScale.scale(112), rowWidth / presets - HudScale.scale(10), rowHeight, GraphicsPreset.PRESETS.get(i).getName(), ColorPalette.BORDER, ColorPalette.PANEL_DARK, ColorPalette.TEXT, HudScale.scale(10)));
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        DrawUtil.fillRect(HudScale.scaleX(540), HudScale.scaleY(100), HudScale.scale(840), HudScale.scale(51) * (sliders.size() + 3) + HudScale.scale(40), ColorPalette.PANEL_DARK);
        for (GuiComponent slider : sliders) {
            slider.drawButton(mouseX, mouseY);
        }
        for (ClickEvent button : buttons) {
            button.drawButton(minecraft, mouseX, mouseY);
        }
    }

    /**
     * The back button closes the settings; an options button shows its screen in the menu's place; a preset puts each of
     * its values in the settings (options it has none for keep theirs), which are saved and shown.
     */
    @Override
    public void onClick(ClickEvent button) {
        if (button.id == 1) {
            minecraft.displayScreen(new DetailOptionsScreen(parent, minecraft.gameSettings));
        } else if (button.id == 2) {
            minecraft.displayScreen(new PerformanceOptionsScreen(parent, minecraft.gameSettings));
        } else if (button.id == 3) {
            minecraft.displayScreen(new QualityOptionsScreen(parent, minecraft.gameSettings));
        } else if (button.id >= 10) {
            GraphicsPreset.PRESETS.get(button.id - 10).getSettings().forEach((option, value) -> minecraft.gameSettings.setOptionValue(option, (float) value));
            minecraft.gameSettings.save();
            setWorldAndResolution(minecraft, width, height);
        } else {
            parent.openScreen(null);
        }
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
