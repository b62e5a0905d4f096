/*
 * Groups that stat types are sorted into.
 */
package unnamed;

public enum StatCategory {
    BASE, REGEN, DAMAGE, PROTECTION
}
