// Stand-in for the game's hopper tile entity (host: Minecraft).
package unnamed;

public class HopperEntity extends AnimatedEntity {
}
