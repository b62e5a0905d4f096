package unnamed;

/**
 * Prints a command's kinds of lines (assignments, unknown commands, errors) as chat lines to its output, a command
 * sender.
 */
public abstract class ChatPrinterBase {
    protected final CommandSender output;

    protected ChatPrinterBase(Object output) {
        this.output = (CommandSender) output;
    }

    public abstract void printAssignment(String name, String value, String type);

    public abstract void printUnknownCommand(String name);

    public abstract void printError(String message);
}
