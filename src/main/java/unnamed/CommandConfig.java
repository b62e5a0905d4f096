package unnamed;

/**
 * A command whose name, usage, permission level and aliases can be set after it is made.
 */
public interface CommandConfig {
    void setCommandName(String commandName);

    void setUsage(String usage);

    void setPermissionLevel(int level);

    String getUsage();

    int getPermissionLevel();

    String[] getAliasArray();

    void addAliases(String... aliases);

    boolean hasAlias(String alias);

    void removeAlias(String alias);
}
