// Stand-in for the game's dispenser tile entity (host: Minecraft).
package unnamed;

public class DispenserEntity extends AnimatedEntity {
}
