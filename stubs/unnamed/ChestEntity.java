// Stand-in for the game's chest tile entity (host: Minecraft).
package unnamed;

public class ChestEntity extends AnimatedEntity {
}
