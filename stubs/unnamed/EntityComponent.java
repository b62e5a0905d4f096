// Stand-in for the mod loader's player event base (host: Forge's PlayerEvent): an event about a player.
package unnamed;

public class EntityComponent {
    public final EntityPlayer2 entityPlayer;

    public EntityComponent(EntityPlayer2 entityPlayer) {
        this.entityPlayer = entityPlayer;
    }
}
