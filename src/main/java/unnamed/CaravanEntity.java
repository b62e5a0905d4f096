package unnamed;

/** A caravan: its lock is picked before the player may open it. */
public class CaravanEntity extends Entity {
    public CaravanEntity(World world) {
        super(world);
    }
}
