package unnamed;

/**
 * The quantity picker of a trade: its value between "-" at the left and "+" at the right, from 0 to its cap. A click on
 * "-" or "+" steps the value by one; a drag across the middle sets it by the place along the picker.
 */
public class TradeButton {
    private int backgroundColor, textColor, borderColor;
    float x, y, width, height;
    private float baseX, baseY;
    private int maxValue;
    private int multiplier;

    public TradeButton setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public TradeButton setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public TradeButton setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        return this;
    }

    public TradeButton setX(float x) {
        this.x = x;
        return this;
    }

    public TradeButton setY(float y) {
        this.y = y;
        return this;
    }

    public TradeButton setWidth(float width) {
        this.width = width;
        return this;
    }

    public TradeButton setHeight(float height) {
        this.height = height;
        return this;
    }

    /** The cap; a value above it comes down to it. */
    public TradeButton setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        multiplier = Math.min(multiplier, maxValue);
        return this;
    }

    /** Placed where it is now, for scrolling; it starts at one, or at none when the cap is 0. */
    public void init() {
        baseX = x;
        baseY = y;
        multiplier = Math.min(1, maxValue);
    }

    public int getMultiplier() {
        return multiplier;
    }

    public void render(int mouseX, int mouseY, float partialTicks) {
        DrawUtil.drawRect(x, y, width, height, backgroundColor, borderColor, 1.0F);
        DrawUtil.drawText("Bender", "-", x + height / 2.0F, y + height / 2.0F, height * 0.6F, textColor, TextAlign.Alignment.CENTERED);
        DrawUtil.drawText("Bender", String.valueOf(multiplier), x + width / 2.0F, y + height / 2.0F, height * 0.6F, textColor, TextAlign.Alignment.CENTERED);
        DrawUtil.drawText("Bender", "+", x + width - height / 2.0F, y + height / 2.0F, height * 0.6F, textColor, TextAlign.Alignment.CENTERED);
    }

    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        if (mouseButton != 0 || mouseY < y || mouseY >= y + height) {
            return;
        }
        if (mouseX >= x && mouseX < x + height) {
            multiplier = Math.max(0, multiplier - 1);
        } else if (mouseX >= x + width - height && mouseX < x + width) {
            multiplier = Math.min(maxValue, multiplier + 1);
        }
    }

    public void mouseDragged(int mouseX, int mouseY, int mouseButton, long timeSinceClick) {
        float inner = width - 2 * height;
        if (mouseButton == 0 && mouseY >= y && mouseY < y + height && mouseX >= x + height && mouseX < x + width - height && inner > 0) {
            multiplier = Math.round((mouseX - x - height) / inner * maxValue);
        }
    }

    public void scrollX(float offset) {
        x = baseX + offset;
    }

    public void scrollY(float offset) {
        y = baseY + offset;
    }
}
