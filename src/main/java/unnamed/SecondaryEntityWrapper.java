/*
 * Adapts a secondary entity to TypedListener, reporting the SECONDARY type while still matching
 * every type the base wrapper accepts.
 */
package unnamed;

/**
 * Wraps a SecondaryEntity into a TypedListener
 */
public class SecondaryEntityWrapper<T extends SecondaryEntity> extends BaseEntityWrapper implements TypedListener{

    public SecondaryEntityWrapper(T son){
        super(son);
    }

    @Override
    public int getType(){
        // Reports SECONDARY as its only type, while typeOf below also accepts the base types.
        return EntityTypes.SECONDARY;
    }

    @Override
    public boolean typeOf(int type){
        return type == EntityTypes.SECONDARY || super.typeOf(type);
    }
}
