package unnamed;

/** Asks the game server about the caravan entity of the id; the reply is an int: 0 it may be picked, 1 it is open. */
public class EntityIntData extends IntRequest {
    public EntityIntData() {
    }

    public EntityIntData(int entityId) {
        super(entityId);
    }
}
