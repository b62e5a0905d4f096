package unnamed;

/**
 * A creature that guards an outpost; the outpost container registers it and its renderer.
 */
public class EntityOutpostCreature extends ChunkPos2 {
}
