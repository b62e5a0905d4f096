package unnamed;

/** Asks the game server to send the player's money and items again; it has no body. */
public class RefreshPacket extends EmptyPacket {
}
