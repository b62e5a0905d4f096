package unnamed;

/** A boss NPC; an outpost's boss is marked as such while the player is at an outpost. */
public class BossMob extends ProjectileHolder {
    public boolean isOutpostBoss;

    public BossMob(World world) {
        super(world);
    }
}
