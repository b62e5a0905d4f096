/*
 * Holds a single static method that does nothing when called.
 */
package unnamed;

public class ModPlaceholder
{
    public static void noop()
    {

    }
}
