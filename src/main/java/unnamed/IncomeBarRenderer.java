package unnamed;

import java.util.function.IntConsumer;
import java.util.function.IntSupplier;
import java.util.function.LongConsumer;

/** A gain the HUD shows under its notices: the icon, the new total and the gain, for a while after the gain came. */
public class IncomeBarRenderer {
    /** How long a gain stays up, in milliseconds. */
    public static final long SHOW_MILLIS = 3000;

    /**
     * Draws the gain, if there is one, at the offset under the notices and returns the offset under it; the gain's
     * start is set on its first frame, and the gain and its start are cleared once it has been up long enough.
     */
    public static float drawFloatingIncome(long now, long since, IntSupplier income, IntSupplier total, float offset, Integer texture, int color, int accent, LongConsumer setSince, IntConsumer setIncome) {
        int gain = income.getAsInt();
        if (gain == 0) {
            return offset;
        }
        if (since == 0) {
            since = now;
            setSince.accept(now);
        }
        if (now - since > SHOW_MILLIS) {
            setIncome.accept(0);
            setSince.accept(0);
            return offset;
        }
        float x = HudScale.scaleCenter(960.0F);
        float y = HudScale.scale(90.0F + offset);
        DrawUtil.drawTexture(texture, x - HudScale.scale(60.0F), y - HudScale.scale(10.0F), HudScale.scale(20.0F), HudScale.scale(20.0F));
        DrawUtil.drawText("Bender", String.valueOf(total.getAsInt()), x - HudScale.scale(35.0F), y, 18, color);
        DrawUtil.drawText("BenderBold", (gain > 0 ? "+" : "") + gain, x + HudScale.scale(40.0F), y, 18, accent);
        return offset + 30.0F;
    }
}
