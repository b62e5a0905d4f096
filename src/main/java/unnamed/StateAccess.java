/*
 * Static accessors that read and write a ChunkPos2's stateValue and call refresh on an Entity.
 */
package unnamed;

public class StateAccess {
    public static int getStateValue(ChunkPos2 chunkPos) {
        return chunkPos.stateValue;
    }

    public static void setStateValue(ChunkPos2 chunkPos, int value) {
        chunkPos.stateValue = value;
    }

    public static void refresh(Entity entity) {
        entity.refresh();
    }
}
