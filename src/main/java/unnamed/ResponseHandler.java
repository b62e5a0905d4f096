package unnamed;

/** Handles the game server's answer to a packet sent with it. */
public interface ResponseHandler {
    void handle(NbtCompound data);
}
