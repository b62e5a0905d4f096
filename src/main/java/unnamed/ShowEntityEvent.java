package unnamed;

/** The server asks the client to show an entity: the one it found for the id, null if none. */
public class ShowEntityEvent {
    public final EntityPlayer entity;

    public ShowEntityEvent(EntityPlayer entity) {
        this.entity = entity;
    }
}
