/*
 * Formats printer callbacks as chat lines and sends each through the base class's output, wrapped
 * in a ChatMessage.
 */
package unnamed;

/**
 * Utility that sends formatted strings as chat messages.
 * 
 */
public class ChatSender extends ChatPrinterBase {

    public ChatSender(final Object output) {
        super(output);
    }

    public void sendMessage(final String message) {
        this.output.send(new ChatMessage(message));
    }

    @Override
    public void printAssignment(final String name, final String value, final String type) {
        // An empty type leaves out the type slot, so name x and value 5 give "x = 5", while type
        // int gives "x int = 5".
        if (type.isEmpty()) {
            this.sendMessage(String.format("%s = %s", name, value));
        } else {
            this.sendMessage(String.format("%s %s = %s", name, type, value));
        }

    }

    @Override
    public void printUnknownCommand(final String name) {
        this.sendMessage(String.format("Unknow command '%s'", name));
    }

    @Override
    public void printError(final String message) {
        this.sendMessage(String.format("Error: %s", message));
    }
}
