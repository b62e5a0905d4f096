/*
 * A command holder with a settable name, usage, permission level and aliases, whose execution does
 * nothing. The command getters and the config getters read the same fields, so the two views never
 * disagree.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SimpleCommand extends CommandBase implements CommandConfig {

    public String          commandName;
    public int             permissionLevel;
    public String          usage;
    public ArrayList<String> aliases;

    public SimpleCommand(final String commandName, final int permissionLevel) {
        this.commandName = commandName;
        this.permissionLevel = permissionLevel;
        // Usage starts empty and aliases start as an empty list, so the getters return no null
        // before any setter runs.
        this.usage = "";
        this.aliases = new ArrayList<String>();
    }

    @Override
    public void setCommandName(final String commandName) {
        this.commandName = commandName;
    }

    @Override
    public void setUsage(final String usage) {
        this.usage = usage;
    }

    @Override
    public void setPermissionLevel(final int level) {
        this.permissionLevel = level;
    }

    @Override
    public String getCommandName() {
        return this.commandName;
    }

    @Override
    public String getCommandUsage(final CommandSender sender) {
        return this.usage;
    }

    @Override
    public String getUsage() {
        return this.usage;
    }

    @Override
    public void processCommand(final CommandSender sender, final String[] args) {
        // do nothing
    }

    @Override
    public int getRequiredPermissionLevel() {
        return this.permissionLevel;
    }

    @Override
    public int getPermissionLevel() {
        return this.getRequiredPermissionLevel();
    }

    @Override
    public List<?> getAliases() {
        // Returns the live list, not a copy, so callers see later alias changes.
        return this.aliases;
    }

    @Override
    public String[] getAliasArray() {
        // Unlike getAliases, this builds a new array on each call.
        return this.aliases.toArray(new String[0]);
    }

    @Override
    public void addAliases(final String... aliases) {
        // Appends in order without checking for duplicates; hasAlias matches with equals, and
        // removeAlias removes only the first match.
        this.aliases.addAll(Arrays.asList(aliases));
    }

    @Override
    public boolean hasAlias(final String alias) {
        return this.aliases.contains(alias);
    }

    @Override
    public void removeAlias(final String alias) {
        this.aliases.remove(alias);
    }
}
