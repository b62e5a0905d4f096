// Stand-in for the game's furnace tile entity (host: Minecraft).
package unnamed;

public class FurnaceEntity extends AnimatedEntity {
}
