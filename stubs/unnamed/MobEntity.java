// Stand-in for the game's hostile mob (host: Minecraft).
package unnamed;

public class MobEntity extends Creature {
    public MobEntity(World world) {
        super(world);
    }
}
