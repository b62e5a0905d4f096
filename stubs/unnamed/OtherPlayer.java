// Stand-in for another player as the game shows it on the client (host: Minecraft's EntityOtherPlayerMP): a player the
// game server puts in the client's world, its armour worn in equipment slots 1 to 4.
package unnamed;

public class OtherPlayer extends EntityPlayer2 {
    public OtherPlayer(World world) {
        super(world);
    }
}
