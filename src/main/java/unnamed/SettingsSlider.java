/*
 * A settings row with a label, a value box and a track that edits one GameSettings option as a
 * normalized 0–1 value. mousePressed starts a drag when the click lands on the track. mouseDragged
 * runs on every render: while dragging it recomputes the value and text from the mouse, and it
 * always draws the knob. mouseReleased ends the drag. setScrollOffset moves the row relative to
 * the y given to the constructor.
 */
package unnamed;

public class SettingsSlider extends GuiComponent {
    private final String label;
    public float value;
    public boolean dragging;
    private final GameSettings.GameOption option;
    private final float baseY;

    public SettingsSlider(int buttonId, float x, float y, float width, float height, GameSettings.GameOption option) {
        // The fixed size passed to super is replaced by the width and height arguments below.
        super(buttonId, x, y, Layout.scale(375), Layout.scale(41), "");
        label = I18n.translate(option.getTranslationKey());
        value = option.normalize(Minecraft.getInstance().gameSettings.getOptionValue(option));
        this.option = option;
        valueText = Minecraft.getInstance().gameSettings.getDisplayText(option, Minecraft.getInstance().gameSettings.getOptionValue(option));
        this.baseY = y;

        this.width = width;
        this.height = height;
    }

    @Override
    public void render(int mouseX, int mouseY) {
        if (this.enabled) {
            DrawUtil.drawRect(posX, posY, width, height, ColorPalette.PANEL, ColorPalette.PANEL_DARK, 1.0F);
            DrawUtil.drawLine(width + posX - Layout.scale(268), posY + height / 2f - 1, width + posX - Layout.scale(15), posY + height / 2f - 1, 1f, ColorPalette.OUTLINE, 2f);
            DrawUtil.drawRect(posX + width - Layout.scale(328), posY + Layout.scale(10), Layout.scale(50f), height - Layout.scale(20f), ColorPalette.PANEL_DARK, ColorPalette.OUTLINE, 1f);

            // The knob is drawn inside mouseDragged, so render calls it every frame even when
            // nothing is being dragged.
            this.mouseDragged(client, mouseX, mouseY);

            drawLabels(client, 0, 0);

            // Rows not under the mouse get a translucent overlay at alpha 0.75.
            if (!hovered) {
                DrawUtil.drawRect(posX, posY, width, height, 0, 0.75f);
            }
        }
    }

    protected void drawLabels(Minecraft mc, int x, int y) {
        DrawUtil.drawText("Bender", label, this.posX + Layout.scale(13), this.posY + height / 2, 20, ColorPalette.TEXT);

        // The text is centred at width − 302, near the middle of the 50-wide box drawn from width
        // − 328.
        DrawUtil.drawText("Bender", valueText, this.posX + width - Layout.scale(302), this.posY + height / 2, 18, ColorPalette.TEXT, TextAlign.Alignment.CENTERED);
    }

    @Override
    public int getHoverState(boolean hoveredState) {
        return 0;
    }

    @Override
    public void mouseDragged(Minecraft mc, int mouseX, int mouseY) {
        if (enabled) {
            if (dragging) {
                // The track starts at width − 268 and spans 246 scaled units. With scale 1, posX 0
                // and width 375 it starts at 107, so mouseX 230 gives (230 − 107) / 246 = 0.5.
                value = ((float) mouseX - (this.posX + width - Layout.scale(268))) / Layout.scale(246);

                if (value < 0.0F) value = 0.0F;

                if (value > 1.0F) value = 1.0F;

                float optionValue = option.denormalize(value);
                this.valueText = mc.gameSettings.getDisplayText(option, optionValue);
            }

            float knobWidth = Layout.scale(8);
            float knobHeight = Layout.scale(28);

            DrawUtil.fillRect(this.posX + width - Layout.scale(268) + value * Layout.scale(246), this.posY + height / 2 - knobHeight / 2, knobWidth, knobHeight, ColorPalette.TEXT);
        }
    }

    @Override
    public boolean mousePressed(Minecraft mc, int mouseX, int mouseY) {
        // The press zone runs to width − 10, past the track's end at width − 22, so clicks there
        // clamp to 1.
        if (this.hovered && this.enabled && mouseX >= this.posX + this.width - Layout.scale(268) && mouseY >= this.posY && mouseX < this.posX + this.width - Layout.scale(10) && mouseY < this.posY + this.height) {
            this.value = ((float) mouseX - (this.posX + this.width - Layout.scale(268))) / Layout.scale(246);

            if (this.value < 0.0F) {
                this.value = 0.0F;
            }

            if (this.value > 1.0F) {
                this.value = 1.0F;
            }

            float optionValue = this.option.denormalize(this.value);
            this.valueText = mc.gameSettings.getDisplayText(this.option, optionValue);
            this.dragging = true;
            return true;
        } else {
            return false;
        }
    }

    public void onChange(OptionChange change) {
    }

    @Override
    public void mouseReleased(int mouseX, int mouseY) {
        this.dragging = false;
        SoundPlayer.play(SoundEffect.BUTTON_CLICK);
    }

    public void setProgress(float progress) {
        // Takes a raw option value and normalizes it, the reverse of what the drag path does with
        // denormalize.
        this.valueText = Minecraft.getInstance().gameSettings.getDisplayText(option, progress);
        this.value = option.normalize(progress);
    }

    public GameSettings.GameOption getOption() {
        return option;
    }

    public void setScrollOffset(float scrolled) {
        // The offset is added to the fixed baseY, so repeated calls replace it rather than adding
        // up.
        this.posY = baseY + scrolled;
    }
}
