package unnamed;

/** Wraps a player into a LivingEntityApi of the player kind. */
public class PlayerWrapper<T extends EntityPlayer2> extends EntityWrapper<T> {
    public PlayerWrapper(T player) {
        super(player);
    }

    @Override
    public int getType() {
        return EntityTypes.PLAYER;
    }

    @Override
    public boolean typeOf(int type) {
        return type == EntityTypes.PLAYER || super.typeOf(type);
    }
}
