package unnamed;

/** Plays the client's own sounds through the game's sound manager. */
public class SoundPlayer {
    public static void play(SoundEffect effect) {
        SoundManager manager = Minecraft.getInstance().getSoundManager();
        manager.play(new FileSound("./resources/assets/metro/sounds/" + effect.name().toLowerCase() + ".ogg", manager));
    }
}
