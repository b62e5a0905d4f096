// Stand-in for the Discord binding's event handlers (host: Discord).
package club.minnced.discord.rpc;

public class DiscordEventHandlers {
    public OnReady ready;

    public interface OnReady {
        void accept(DiscordUser user);
    }
}
