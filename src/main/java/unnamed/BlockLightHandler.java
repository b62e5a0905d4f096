/*
 * Fixes the night result to null, so subclasses supply only the daytime computation.
 */
package unnamed;

public abstract class BlockLightHandler<T extends Packet2> extends LightCalculator<T>
{
    @Override
    public final Packet2 computeNight(T packet, LightContext context)
    {
        return null;
    }
}
