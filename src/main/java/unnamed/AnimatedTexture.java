/*
 * Base animated texture that holds a state, starting at WAIT, and an elapsed time that moves in
 * fixed steps. Its identity comes only from its resource location.
 */
package unnamed;

public abstract class AnimatedTexture implements AnimationListener {

	public final ResourceLocation location;
	public TextureState state = TextureState.WAIT;
	public float time;

	public AnimatedTexture(ResourceLocation location) {
		this.location = location;
	}

	/**
	 * Each call adds 0.25, so four calls advance time by 1.0.
	 */
	public void update() {
		this.time = this.time + 0.25f;
	}

	public void reset() {
		this.time = 0.0f;
	}

	/**
	 * Equality ignores state and time: two instances of the same class with equal locations are
	 * equal, and hashCode matches that rule.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || this.getClass() != o.getClass()) {
			return false;
		}
		final AnimatedTexture that = (AnimatedTexture) o;
		return this.location.equals(that.location);
	}

	@Override
	public int hashCode() {
		return this.location.hashCode();
	}

	public ResourceLocation getLocation() {
		return this.location;
	}

	public TextureState getState() {
		return this.state;
	}

	public void setState(TextureState state) {
		this.state = state;
	}

	public float getTime() {
		return this.time;
	}
}
