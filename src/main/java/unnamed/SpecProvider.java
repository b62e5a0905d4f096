/*
 * Declares one accessor that returns a GameSettings.GameOption value to callers.
 */
package unnamed;

public interface SpecProvider {
    GameSettings.GameOption getSpec();
}
