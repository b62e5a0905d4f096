package unnamed;

/** A server-driven NPC that keeps a station: a trader, whose station the fast-buy bundles are bought at. */
public class ProjectileHolder extends BadgeSource {
    public Station station;

    public ProjectileHolder(World world) {
        super(world);
    }
}
