/*
 * Starts Discord Rich Presence. It initializes the client with a ready handler that prints to
 * stdout, then publishes a presence with a start time and the session username. A background
 * thread then runs callbacks every two seconds and republishes the same presence object with the
 * current loadingText. Other code changes the displayed state line through that static field.
 */
package unnamed;

import club.minnced.discord.rpc.DiscordEventHandlers;
import club.minnced.discord.rpc.DiscordRPC;
import club.minnced.discord.rpc.DiscordRichPresence;

public class DiscordRpcManager {
    /**
     * State line of the presence; it is read at init and again on every pass of the refresh
     * thread.
     */
    public static String loadingText = "Запуск";

    public static void init() {
        DiscordEventHandlers handlers = new DiscordEventHandlers();
        handlers.ready = user -> System.out.println("Ready!");
        DiscordRPC.INSTANCE.Discord_Initialize("YOUR_DISCORD_APP_ID", handlers, true, "");
        DiscordRichPresence discordRichPresence = new DiscordRichPresence();
        // Whole seconds since the epoch, the unit the presence start time uses.
        discordRichPresence.startTimestamp = System.currentTimeMillis() / 1000L;
        discordRichPresence.largeImageText = "https://project.example/";
        discordRichPresence.state = loadingText;
        discordRichPresence.details = "Ник: " + Minecraft.getMinecraft().getSession().getUsername();
        discordRichPresence.largeImageKey = "logo";
        DiscordRPC.INSTANCE.Discord_UpdatePresence(discordRichPresence);

        // The thread runs until its interrupt flag is set and reuses the single presence object
        // built above.
        new Thread(() -> {
            while (!Thread.currentThread().isInterrupted()) {
                DiscordRPC.INSTANCE.Discord_RunCallbacks();
                // Re-reads the static loadingText on each pass, so changing the field updates the
                // presence without any extra call.
                discordRichPresence.state = loadingText;

                DiscordRPC.INSTANCE.Discord_UpdatePresence(discordRichPresence);
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }, "RPC-Callback-Handler").start();
    }
}
