/*
 * Marks fields or whole classes for ConfigHolder; a non-empty key becomes that field's comment
 * when saving.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD, ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface NbtKey {
    String key() default "";
}
