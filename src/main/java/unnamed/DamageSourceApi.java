package unnamed;

/** A kind of harm as the scripts see it. */
public interface DamageSourceApi {
    /** The game's damage source. */
    DamageKind getMCDamageSource();
}
