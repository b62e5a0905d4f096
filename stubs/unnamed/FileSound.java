// Stand-in for a sound streamed from a sound file of the game's resources (host: the game's sound system).
package unnamed;

public class FileSound extends ControlledSound {
    public final String path;

    public FileSound(String path, SoundManager soundManager) {
        this.path = path;
    }
}
