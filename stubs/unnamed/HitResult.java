// Stand-in for the game's ray hit result (host: Minecraft).
package unnamed;

public class HitResult {
}
