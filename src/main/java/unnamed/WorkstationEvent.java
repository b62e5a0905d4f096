package unnamed;

/** Posted on the game bus when the player uses a workstation: its kind. */
public class WorkstationEvent {
    public final String workstation;

    public WorkstationEvent(String workstation) {
        this.workstation = workstation;
    }
}
