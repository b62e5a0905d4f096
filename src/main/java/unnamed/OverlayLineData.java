/*
 * Line data reporting kind 2. OverlayData builds it with zero values, then fills it from the
 * entry's NBT.
 */
package unnamed;

/** An overlay line's data (kind 2). */
public class OverlayLineData extends LineData implements BaseOverlayComponentData {
    public OverlayLineData(int id, int x1, int y1, int x2, int y2, int color, int thickness) {
        super(id, x1, y1, x2, y2, color, thickness);
    }

    @Override
    public int getType() {
        return 2;
    }
}
