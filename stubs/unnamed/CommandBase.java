// Stand-in for the game's command base (host: Minecraft): a command's name, usage, run, permission level, aliases and
// tab completion.
package unnamed;

import java.util.List;

public abstract class CommandBase {
    public abstract String getCommandName();

    public abstract String getCommandUsage(CommandSender sender);

    public abstract void processCommand(CommandSender sender, String[] args);

    public int getRequiredPermissionLevel() {
        return 4;
    }

    public List<?> getAliases() {
        return null;
    }

    public List getTabCompletions(CommandSender sender, String[] args) {
        return null;
    }
}
