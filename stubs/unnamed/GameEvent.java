// Stand-in for the game's entity event (host: Minecraft).
package unnamed;

public class GameEvent {
}
