// Stand-in for the game's animal (host: Minecraft).
package unnamed;

public abstract class AnimalEntity extends AgeableEntity {
    public AnimalEntity(World world) {
        super(world);
    }
}
