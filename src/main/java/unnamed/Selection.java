package unnamed;

/**
 * A selection shape the server describes over the selection channel, drawn each frame around the
 * camera at (dx, dy, dz).
 */
public abstract class Selection {
    public abstract void render(float alpha, double dx, double dy, double dz);

    public abstract void setPoint(int id, int x, int y, int z);

    public abstract void setRadii(double dx, double dy, double dz);

    public abstract void setHeightRange(int min, int max);
}
