package unnamed;

/** A workstation the player uses in the world, of a kind the game server names. */
public class WorkstationEntity extends Entity {
    private final String workstation;

    public WorkstationEntity(World world, String workstation) {
        super(world);
        this.workstation = workstation;
    }

    public String getWorkstation() {
        return workstation;
    }
}
