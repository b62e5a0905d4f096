/*
 * Client-side subclass whose three overrides only delegate, so it behaves exactly like
 * MutedPlayerManager.
 */
package unnamed;

@ClientOnly
public class MutedPlayerService extends MutedPlayerManager {

    @Override
    public void loadMutedPlayers(InitEvent event) {
        super.loadMutedPlayers(event);
    }

    @Override
    public void onDisconnect(PreInitEvent event) {
        super.onDisconnect(event);
    }

    @Override
    public void onSave(SaveEvent event) {
        super.onSave(event);
    }

}
