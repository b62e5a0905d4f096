package unnamed;

/** Asks the game server to send the player's money and items again; handed over whole. */
public class RefreshPacket {
}
