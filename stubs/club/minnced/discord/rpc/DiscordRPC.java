// Stand-in for the Discord client's rich-presence binding (host: Discord): it keeps the application id, the handlers and
// the last presence it was handed, and counts the updates. It shows nothing.
package club.minnced.discord.rpc;

public class DiscordRPC {
    public static final DiscordRPC INSTANCE = new DiscordRPC();

    public volatile String applicationId;
    public volatile DiscordEventHandlers handlers;
    public volatile DiscordRichPresence presence;
    public volatile int updates;

    public void Discord_Initialize(String applicationId, DiscordEventHandlers handlers, boolean autoRegister, String steamId) {
        this.applicationId = applicationId;
        this.handlers = handlers;
    }

    public synchronized void Discord_UpdatePresence(DiscordRichPresence presence) {
        this.presence = presence;
        updates++;
    }

    public void Discord_RunCallbacks() {
    }
}
