package unnamed;

/** An entity of the world that is not living, as the scripts tell it apart: of kind SECONDARY. */
public class SecondaryEntity extends EntityPlayer {
    public SecondaryEntity(World world) {
        super(world);
    }
}
