/*
 * Adds nothing to LightCalculator; subclasses must implement both the day and night computations.
 */
package unnamed;

public abstract class LightSourceBase<T extends Packet2> extends LightCalculator<T>
{

}
