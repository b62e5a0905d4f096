// Stand-in for the game's entity between the base entity and the living entity (host: Minecraft).
package unnamed;

public class Entity extends EntityPlayer {
    /** Re-reads the entity's derived state; the stand-in keeps none. */
    public void refresh() {
    }
}
