// Stand-in for the Discord binding's user (host: Discord).
package club.minnced.discord.rpc;

public class DiscordUser {
}
