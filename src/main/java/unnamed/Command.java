package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Declares a command and its subcommands.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface Command {
    /**
     * The name of the command.
     *
     * @return name
     */
    String name();

    /**
     * Required, with no default.
     */
    String usage();

    /**
     * Optional description of the command.
     *
     * @return the description
     */
    String description() default "";

    Class[] subCommands() default {};
}
