// Stand-in for the client's world (host: Minecraft): a world on the remote side, whose sounds the client plays.
package unnamed;

public class ClientWorld extends World {
    public ClientWorld() {
        isRemote = true;
    }

    /** A sound played at a place goes to the client's sound manager, as the game's client world plays it. */
    @Override
    public void playSound(double x, double y, double z, String name, float volume, float pitch) {
        super.playSound(x, y, z, name, volume, pitch);
        Minecraft.getInstance().getSoundManager().play(new PositionedSound(name, volume));
    }
}
