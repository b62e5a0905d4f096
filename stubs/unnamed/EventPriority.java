// Stand-in for the game bus's handler priority (host: Forge/FML), highest first.
package unnamed;

public enum EventPriority {
    HIGHEST, HIGH, NORMAL, LOW, LOWEST
}
