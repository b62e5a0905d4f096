/*
 * Fixes the day result to null, so subclasses supply only the nighttime computation.
 */
package unnamed;

public abstract class SkyLightHandler<T extends Packet2> extends LightCalculator<T>
{
    @Override
    public final Packet2 computeDay(T packet, LightContext context)
    {
        return null;
    }
}
