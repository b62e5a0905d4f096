// Stand-in for the client's connection to the game server (host: Minecraft), with its handling of the server's tile
// entity update.
package unnamed;

public class NetworkManager {
    public boolean connected;

    /**
     * The server's update of a tile entity, as the client's connection takes it: applied at once where the block's
     * chunk is loaded; else queued for the chunk loader, which applies it once the chunk is there.
     */
    public static void handleTileEntityUpdate(ChunkTask update) {
        if (Minecraft.getInstance().world.isBlockLoaded(update.getX(), update.getY(), update.getZ())) new ChunkLoader().runTask(update);
        else ChunkLoader.pendingTasks.add(update);
    }
}
