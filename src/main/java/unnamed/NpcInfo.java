package unnamed;

/** How an NPC is shown, as the game server describes it. */
public class NpcInfo {
    /** The model's size: 5 is the normal size. */
    public int scale = 5;
}
