package unnamed;

/**
 * The owner is fixed at construction. Subclasses decide what start and stop do.
 */
public abstract class AbstractStage {

	private final StageHost owner;
	public static final Minecraft game = Minecraft.getInstance();

	public AbstractStage(StageHost owner) {
		this.owner = owner;
	}

	public StageHost getOwner() {
		return this.owner;
	}

	public abstract void start();

	public abstract void stop();
}
