/*
 * Declares three constants in order: RELOAD, LOAD, UNLOAD.
 */
package unnamed;

public enum ReloadPhase {
    RELOAD,
    LOAD,
    UNLOAD
}
