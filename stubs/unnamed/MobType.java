// Stand-in for the game's creature attribute (host: Minecraft).
package unnamed;

public enum MobType {
    UNDEFINED
}
