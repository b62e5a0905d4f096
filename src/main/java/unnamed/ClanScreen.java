package unnamed;

/** What opens the faction screens in its place: the PDA. */
public interface ClanScreen {
    void openScreen(PlayerContext screen);
}
