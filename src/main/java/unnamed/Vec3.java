/*
 * Immutable 3D double vector: every operation returns a new Vec3 and leaves the receiver
 * unchanged. One constructor copies a Direction's dx, dy and dz.
 */
package unnamed;

public class Vec3 {
	public final double x;
	public final double y;
	public final double z;

	public Vec3(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Vec3(Direction other) {
		this.x = other.dx;
		this.y = other.dy;
		this.z = other.dz;
	}

	public Vec3 add(Vec3 other) {
		return new Vec3(this.x + other.x, this.y + other.y, this.z + other.z);
	}

	public Vec3 subtract(Vec3 other) {
		return new Vec3(this.x - other.x, this.y - other.y, this.z - other.z);
	}

	public Vec3 offset(double x, double y, double z) {
		return new Vec3(this.x + x, this.y + y, this.z + z);
	}

	/**
	 * Scales each axis separately; (1,2,3) scaled by (2,0,1) gives (2,0,3).
	 */
	public Vec3 scale(double x, double y, double z) {
		return new Vec3(this.x * x, this.y * y, this.z * z);
	}

	public Vec3 scaleAll(double v) {
		return new Vec3(this.x * v, this.y * v, this.z * v);
	}

	public Vec3 negate() {
		return new Vec3(-this.x, -this.y, -this.z);
	}

	@Override
	public String toString() {
		// Rounds each component to two decimals for display, for example "(0.50, 1.00, -2.25)".
		return String.format("(%.2f, %.2f, %.2f)", this.x, this.y, this.z);
	}
}
