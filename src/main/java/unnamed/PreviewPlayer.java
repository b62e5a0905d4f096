package unnamed;

/** The player a screen's preview dresses in what it shows: a player of the preview world under the session's profile. */
public class PreviewPlayer extends EntityPlayer2 {
    public PreviewPlayer(World world, GameProfile profile) {
        super(world);
        this.name = profile.getName();
    }
}
