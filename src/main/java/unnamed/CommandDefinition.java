/*
 * Base for command definitions: metadata lives in a per-instance Info, and tab completion returns
 * null unless a subclass overrides it.
 */
package unnamed;

import java.util.List;

public abstract class CommandDefinition {
    public class Info {
        public String name;
        public String usage;
        public String description;
        public boolean playerOnly;
    }

    public Info info = new Info();

    public List tabComplete(CommandSender sender, String[] args) { return null; }
}
