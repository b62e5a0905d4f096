/*
 * Kinds of effect that a TimedEffect can carry.
 */
package unnamed;

public enum EffectType {
    SILENCE, STUN, BLOCK_MOVE
}
