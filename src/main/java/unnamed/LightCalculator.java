package unnamed;

/**
 * Picks the day or night variant depending on the state of the context
 */
public abstract class LightCalculator<T extends Packet2> implements LightHandler<T, Packet2>
{
    public abstract Packet2 computeDay(T packet, LightContext context);

    public abstract Packet2 computeNight(T packet, LightContext context);

    /**
     * Exactly one variant runs per call, chosen by context.state.isDay().
     */
    @Override
    public Packet2 compute(T packet, LightContext context)
    {
        if(context.state.isDay())
        {
            return computeDay(packet, context);
        }
        else
        {
            return computeNight(packet, context);
        }
    }
}
