/*
 * Global mutable Function4 slot over World, three Integers and Boolean; null until assigned.
 */
package unnamed;

public class CallbackHolder {

    public static Function4<World, Integer, Integer, Integer, Boolean> checkCallback;

}
