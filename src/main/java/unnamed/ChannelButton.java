/*
 * Draws a chat channel tab: a highlighted tab pulses unless it is the active channel or hovered,
 * an unhighlighted tab is drawn at half alpha while its fade timer decays, and the label is
 * centered with a size scaled to the button width.
 */
package unnamed;

/**
 * Button with custom highlight states for the chat panel.
 */
public class ChannelButton extends Button {

    public ChannelButton(int id, float x, float y, float w, float h, String text) {
        super(id, x, y, w, h, text);
    }

    @Override
    public void drawButton(int mouseX, int mouseY) {
        if (enabled) {
            boolean hovered = isHovered(mouseX, mouseY);
            if (highlighted) {
                onHighlight(mouseX, mouseY);
                // Button ids are -1 - ordinal, so -1 - id recovers the channel: ordinal 2 gives id
                // -3, and -1 - (-3) = 2.
                if(ChatChannel.values()[-1 - id] != ChatGui.activeChannel && !hovered) {
                    DrawUtil.drawTexture(game.getTextures().getTexture(texturePath), x, y, w, h, 1.0F - pulseAlpha);
                } else {
                    DrawUtil.drawTexture(game.getTextures().getTexture(hoverTexturePath), x, y, w, h);
                }
                drawLabel(game, 0, 0);
            } else {
                if (fadeTimer > 0.0F) {
                    // The timer drops by 0.04 per unit of frame delta and is clamped so it never
                    // goes negative.
                    fadeTimer -= Timer.getDelta() * 0.04F;
                    if (fadeTimer < 0.0F) {
                        fadeTimer = 0.0F;
                    }
                }
                DrawUtil.drawTexture(game.getTextures().getTexture(texturePath), x, y, w, h, 0.5F);
                drawLabel(game, 0, 0);
            }
        }
    }

    @Override
    public void drawLabel(Minecraft game, int mouseX, int mouseY) {
        // A custom color wins; otherwise highlighted labels are light grey and the rest darker
        // grey.
        int color = 0xE0E0E0;
        if (customColor != 0) {
            color = customColor;
        } else if (!highlighted) {
            color = 0xA0A0A0;
        }

        float yoffset = 0.0F;

        // At twice the nominal width, the 18-point text is drawn at 36.
        float scale = w / (float)nominalWidth;

        DrawUtil.drawText(
                "Bender",
                label,
                x + w / 2.0F,
                (y + h / 2.0F + mouseY) - yoffset,
                18.0F * scale,
                color,
                TextAlign.Alignment.CENTERED);
    }

}
