/*
 * A line element's ends and thickness are set by its constructor or read back from a compound.
 */
package unnamed;

/** A line element's data: its two ends and thickness. */
public class LineData extends ComponentData {
    protected int x1;
    protected int y1;
    protected int x2;
    protected int y2;
    protected int thickness;

    public LineData(int id, int x1, int y1, int x2, int y2, int color, int thickness) {
        // ComponentData gets the first end as its position and zero for its last two arguments;
        // the second end is kept only in this class's fields.
        super(id, x1, y1, 0, 0);
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
        // The super call passes no colour, so the inherited colour field is set here after it.
        this.color = color;
        this.thickness = thickness;
    }

    @Override
    public void readNbt(NbtCompound compound) {
        // The base data is read first, then the line's own five keys, which overwrite whatever the
        // constructor set.
        super.readNbt(compound);
        x1 = compound.getInt("x1");
        y1 = compound.getInt("y1");
        x2 = compound.getInt("x2");
        y2 = compound.getInt("y2");
        thickness = compound.getInt("thickness");
    }

    public int getX1() {
        return x1;
    }

    public int getY1() {
        return y1;
    }

    public int getX2() {
        return x2;
    }

    public int getY2() {
        return y2;
    }

    public int getThickness() {
        return thickness;
    }
}
