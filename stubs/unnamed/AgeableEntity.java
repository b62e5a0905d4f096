// Stand-in for the game's ageable creature (host: Minecraft).
package unnamed;

public abstract class AgeableEntity extends Creature {
    public AgeableEntity(World world) {
        super(world);
    }

    public abstract AgeableEntity createChild(AgeableEntity other);
}
