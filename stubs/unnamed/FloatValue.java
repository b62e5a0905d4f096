// Stand-in for the game's NBT float tag (host: Minecraft).
package unnamed;

public record FloatValue(float value) {
}
