package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method as a subcommand.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SubCommand {
    /**
     * The name of the subcommand.
     *
     * @return name
     */
    String name() default "";

    /**
     * Optional description of the subcommand.
     *
     * @return the description
     */
    String description() default "";

    /**
     * False by default. This is only a flag; whatever reads it does the checking.
     */
    boolean requiresOp() default false;

    /**
     * Required, unlike the other members, which all have defaults.
     */
    String usage();

    Class[] subCommands() default {};
}
