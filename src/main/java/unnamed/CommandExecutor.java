package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

/**
 * Runs a command declared with {@link Command}: its name, usage and description come from the annotation, and its first
 * argument picks the {@link SubCommand} method of that name (the method's own name when the annotation gives none),
 * which gets the sender and the other arguments. What goes wrong is printed back to the sender.
 */
public class CommandExecutor extends CommandDefinition {
    private final Object command;

    public CommandExecutor(Object command) {
        this.command = command;
        Command declared = command.getClass().getAnnotation(Command.class);
        if (declared != null) {
            info.name = declared.name();
            info.usage = declared.usage();
            info.description = declared.description();
        }
    }

    public void processCommand(CommandSender sender, String[] args) {
        ChatSender printer = new ChatSender(sender);
        if (args.length == 0) {
            printer.sendMessage(info.usage);
            return;
        }
        Method method = subCommands().get(args[0]);
        if (method == null) {
            printer.printUnknownCommand(args[0]);
            return;
        }
        try {
            method.invoke(command, sender, Arrays.copyOfRange(args, 1, args.length));
        } catch (InvocationTargetException e) {
            printer.printError(String.valueOf(e.getCause().getMessage()));
        } catch (IllegalAccessException e) {
            printer.printError(e.getMessage());
        }
    }

    /** The names of the sub-commands that start with the first argument, in order. */
    @Override
    public List tabComplete(CommandSender sender, String[] args) {
        if (args.length != 1) {
            return super.tabComplete(sender, args);
        }
        return subCommands().keySet().stream().filter(name -> name.startsWith(args[0])).collect(Collectors.toList());
    }

    private Map<String, Method> subCommands() {
        Map<String, Method> found = new TreeMap<>();
        for (Method method : command.getClass().getMethods()) {
            SubCommand sub = method.getAnnotation(SubCommand.class);
            if (sub != null) {
                found.put(sub.name().isEmpty() ? method.getName() : sub.name(), method);
            }
        }
        return found;
    }
}
