// Stand-in for the game's chicken (host: Minecraft), the one mount a riding mob may navigate on.
package unnamed;

public class Saddle extends AnimalEntity {
    public Saddle(World world) {
        super(world);
    }

    @Override
    public AgeableEntity createChild(AgeableEntity other) {
        return new Saddle(world);
    }
}
