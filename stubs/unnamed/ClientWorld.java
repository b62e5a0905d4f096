// Stand-in for the client's world (host: Minecraft): a world on the remote side.
package unnamed;

public class ClientWorld extends World {
    public ClientWorld() {
        isRemote = true;
    }
}
