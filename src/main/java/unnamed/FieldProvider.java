/*
 * Declares one accessor that hands callers a reflective Field object.
 */
package unnamed;

import java.lang.reflect.Field;

public interface FieldProvider {
    Field getField();
}
