/*
 * Keeps one static MutedPlayerList, built from MutedPlayers.json in ClientPaths.dataDir when
 * loadMutedPlayers runs; disconnect and save hooks do nothing.
 */
package unnamed;

import java.io.File;

@ClientOnly
public class MutedPlayerManager {

    private static MutedPlayerList mutedPlayers;

    /**
     * Returns null until loadMutedPlayers has run.
     */
    public static MutedPlayerList getMutedPlayers() {
        return mutedPlayers;
    }

    public void loadMutedPlayers(InitEvent event) {
        mutedPlayers = new MutedPlayerList(new File(ClientPaths.dataDir, "/MutedPlayers.json"));
    }

    public void onDisconnect(PreInitEvent event) {}

    public void onSave(SaveEvent event) {}

}
