// Stand-in for the mod loader's client command handler (host: Forge): the client commands registered with it, by name
// and alias. A "/" line naming one runs it on the client.
package unnamed;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CommandDispatcher {
    public static final CommandDispatcher instance = new CommandDispatcher();

    public final Map<String, CommandBase> commands = new ConcurrentHashMap<>();

    public void register(CommandBase command) {
        commands.put(command.getCommandName(), command);
        if (command.getAliases() != null) {
            command.getAliases().forEach(alias -> commands.put(alias.toString(), command));
        }
    }

    /** 1 when a registered command ran the line, 0 when the line names none. */
    public int execute(CommandSender sender, String message) {
        if (!message.startsWith("/")) {
            return 0;
        }
        String[] words = message.substring(1).trim().split(" ");
        CommandBase command = commands.get(words[0]);
        if (command == null) {
            return 0;
        }
        command.processCommand(sender, Arrays.copyOfRange(words, 1, words.length));
        return 1;
    }
}
