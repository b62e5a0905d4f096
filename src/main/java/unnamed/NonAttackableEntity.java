package unnamed;

/** An entity a finished melee swing does not attack. */
public interface NonAttackableEntity {
}
