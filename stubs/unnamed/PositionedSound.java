// Stand-in for a sound the game plays once at a place in the world (host: Minecraft's PositionedSoundRecord): it plays
// nothing; it keeps its name and volume.
package unnamed;

public class PositionedSound extends ControlledSound {
    public final String name;

    public PositionedSound(String name, float volume) {
        this.name = name;
        setVolume(volume);
    }
}
