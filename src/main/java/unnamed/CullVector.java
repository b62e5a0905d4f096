package unnamed;

/**
 * Mutable vector of the occlusion tracer; its methods change this vector and return it, so the
 * tracer can reuse its scratch vectors.
 */
public class CullVector {
    public double x;
    public double y;
    public double z;

    public CullVector(double x, double y, double z) {
        set(x, y, z);
    }

    public CullVector set(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        return this;
    }

    /** Sets this vector to base offset by (dx, dy, dz). */
    public CullVector setFrom(CullVector base, double dx, double dy, double dz) {
        return set(base.x + dx, base.y + dy, base.z + dz);
    }

    /** Divides each axis by the same axis of other: (1, 1, 1) divided by a direction gives its inverse. */
    public CullVector divide(CullVector other) {
        return set(x / other.x, y / other.y, z / other.z);
    }

    public CullVector normalize() {
        double length = Math.sqrt(x * x + y * y + z * z);
        return set(x / length, y / length, z / length);
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }
}
