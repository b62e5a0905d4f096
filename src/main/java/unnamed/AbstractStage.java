/*
 * Base for a stage tied to the KeyBind that owns it; each subclass defines how it starts and
 * stops.
 */
package unnamed;

public abstract class AbstractStage {

	private final KeyBind owner;
	public static final Minecraft mc = Minecraft.getInstance();

	public AbstractStage(KeyBind owner) {
		this.owner = owner;
	}

	public KeyBind getOwner() {
		return this.owner;
	}

	public abstract void start();

	public abstract void stop();
}
