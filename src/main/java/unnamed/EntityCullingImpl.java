package unnamed;

/**
 * The culling state that exists before the mod container is loaded: it starts no threads.
 */
public class EntityCullingImpl extends EntityCulling {

    @Override
    public void postInit() {
    }
}
