package unnamed;

/** Plays the client's own sounds: each from its file, sounds/<name>.ogg of the metro resources. */
public class SoundPlayer {
    public static FileSound play(SoundEffect sound) {
        SoundManager manager = Minecraft.getInstance().getSoundManager();
        FileSound file = new FileSound("metro:sounds/" + sound.name().toLowerCase() + ".ogg", manager);
        manager.play(file);
        return file;
    }
}
