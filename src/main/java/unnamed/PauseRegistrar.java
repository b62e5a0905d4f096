/*
 * Lets an implementation accept Pausable objects through a single register method.
 */
package unnamed;

public interface PauseRegistrar {

    void register(Pausable pausable);

}
