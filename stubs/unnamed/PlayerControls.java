// Stand-in for the game's movement input (host: Minecraft): whether the movement keys move the player.
package unnamed;

public class PlayerControls {
    public boolean movementEnabled = true;

    public void disableMovement() {
        movementEnabled = false;
    }

    public void enableMovement() {
        movementEnabled = true;
    }
}
