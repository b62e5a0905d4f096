// Stand-in for the game's NBT double tag (host: Minecraft).
package unnamed;

public record DoubleValue(double value) {
}
