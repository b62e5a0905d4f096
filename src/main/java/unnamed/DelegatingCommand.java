/*
 * A registrable command that forwards its name, usage, execution and tab completion to a
 * CommandExecutor built with this instance, and always requires permission level 2.
 */
package unnamed;

import java.util.List;

public class DelegatingCommand extends CommandBase {

    public CommandExecutor executor = new CommandExecutor(this);

    @Override
    public String getCommandName() { return executor.info.name; }

    @Override
    public String getCommandUsage(CommandSender sender) { return executor.info.usage; }

    @Override
    public void processCommand(CommandSender sender, String[] args) {
        executor.processCommand(sender, args);
    }

    @Override
    public List getTabCompletions(CommandSender sender, String[] args) { return executor.tabComplete(sender, args); }

    @Override
    public int getRequiredPermissionLevel() { return 2; }
}
