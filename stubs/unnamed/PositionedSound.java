// Stand-in for a sound the game plays once at a place in the world (host: Minecraft's PositionedSoundRecord): it plays
// nothing; it keeps its name, volume and place.
package unnamed;

public class PositionedSound extends ControlledSound {
    public final String name;
    public final double x;
    public final double y;
    public final double z;

    public PositionedSound(String name, float volume, double x, double y, double z) {
        this.name = name;
        this.x = x;
        this.y = y;
        this.z = z;
        setVolume(volume);
    }
}
