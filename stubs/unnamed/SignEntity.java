// Stand-in for the game's sign tile entity (host: Minecraft).
package unnamed;

public class SignEntity extends AnimatedEntity {
}
