package unnamed;

/** Wraps any entity into an EntityApi. */
public class BaseEntityWrapper implements EntityApi {
    private final EntityPlayer mcEntity;

    public BaseEntityWrapper(EntityPlayer entity) {
        this.mcEntity = entity;
    }

    @Override
    public int getType() {
        return EntityTypes.ENTITY;
    }

    @Override
    public boolean typeOf(int type) {
        return type == EntityTypes.ENTITY;
    }

    /** The name the entity's class is registered under, else the class's own. */
    @Override
    public String getTypeName() {
        return EntityRegistry.NAMES.getOrDefault(mcEntity.getClass(), mcEntity.getClass().getSimpleName());
    }

    @Override
    public EntityPlayer getMCEntity() {
        return mcEntity;
    }

    public WorldWrapper getWorld() {
        return new WorldWrapper(mcEntity.world);
    }
}
